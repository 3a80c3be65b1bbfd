/*
 * Runs one suspending step picked by caseId: cases 0, 1, 2 and 4 call the owner's controller, 3
 * collects a flow, and any other value goes to TaskDispatcher.
 */
package app.flow

import app.coroutine.CoroutineLambda
import app.datastore.FlowOperator
import app.runtime.ComposeHelpers
import app.task.TaskDispatcher

class SuspendStepA(private val owner: Host, private val caseId: Int) {

    suspend fun run() {
        when (caseId) {
            0 -> owner.controller.update(true)
            1 -> owner.controller.load()
            2 -> owner.controller.sync()
            // The flow observed from SessionTask passes through two FlowOperator layers before
            // ExoPlayerState collects it.
            3 -> FlowOperator(FlowOperator(ComposeHelpers.observe(SessionTask(owner, 7)), 15), 16)
                .collect(ExoPlayerState(3, owner))
            4 -> owner.controller.close()
            // dispatch never returns
            else -> TaskDispatcher.dispatch(owner, CoroutineLambda(owner, null, 22))
        }
    }
}
