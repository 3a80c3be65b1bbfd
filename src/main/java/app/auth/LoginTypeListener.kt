/*
 * Forwards a value callback into a coroutine on the login view model's scope, choosing the task by
 * mode: mode 0 expects a TextLayer and starts a CoroutineTask, while any other mode expects a
 * LoginType and starts a SuspendTask.
 */
package app.auth

import app.callbacks.ValueCallback
import app.coroutine.CoroutineLauncher
import app.coroutines3.CoroutineTask
import app.login.LoginType
import app.login.LoginViewModel
import app.projects.SuspendTask
import app.text.TextLayer

class LoginTypeListener(
    private val internalState: LoginViewModel,
    private val mode: Int
) :
    ValueCallback {

    /**
     * A value of the wrong type for the mode throws ClassCastException before anything is
     * launched.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                CoroutineLauncher.launch(
                    this.internalState.getCoroutineScope(),
                    null,
                    null,
                    CoroutineTask(value as TextLayer, internalState, null, 7),
                    3
                )
            }

            else -> {
                CoroutineLauncher.launch(
                    this.internalState.getCoroutineScope(),
                    null, null, SuspendTask(value as LoginType, internalState, null, 9),
                    3
                )
            }
        }
    }
}
