/*
 * Runs one suspending step on a held controller and session, picked by caseId; every value except
 * 2 and 3 attaches the session.
 */
package app.flow

import app.anchor.SessionWriter
import app.session.Session2
import app.ui.Controller
import app.ui.SessionOpenAction

class SuspendStepB(
    private val controller: Controller,
    private val session: Session2,
    private val caseId: Int,
) {
    suspend fun run() {
        when (caseId) {
            0 -> controller.attach(session)
            1 -> controller.attach(session)
            2 -> controller.bind(session)
            // Case 3 writes the session with a SessionOpenAction that wraps the controller.
            3 -> SessionWriter.write(session, null, SessionOpenAction(controller, 0), 7)
            else -> controller.attach(session)
        }
    }
}
