/*
 * Calls hide on the sheet, then runs action; if hide throws, action never runs.
 */
package app.mivovia.ui

import app.material.SheetState
import kotlinx.coroutines.CoroutineScope

class SuspendAction(
    private val delegate: SheetState,
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delegate.hide()
        action.invoke()
    }
}
