/*
 * No-argument action bound to a DebugLogViewModel. Id 0 flips the enabled flag read from its
 * DebugState, writes it under file_log_enabled and dispatches ToggleFileLog. Other ids start
 * SuspendTask(viewModel, null, 10) through mi0.a0_2.A on the view model's coroutineScope.
 */
package debugmenu

import com.google.android.gms.internal.measurement.z3_2
import app.support2.DebugLogViewModel
import debugmenumodel.DebugState
import debugmenumodel.ToggleFileLog
import app.mivovia.ui.SuspendTask

class FileLogToggleAction(@JvmField val viewModel: DebugLogViewModel, @JvmField val id: Int) : () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> {
                val viewModel = this.viewModel
                val enabled = !(viewModel.state.value as DebugState).enabled
                // Persists the flipped file logging flag before dispatching it
                val editor = z3_2.c.edit()
                editor.putBoolean("file_log_enabled", enabled)
                // commit() is issued before dispatch, so the write is requested ahead of the state
                // change.
                editor.commit()
                viewModel.dispatch(ToggleFileLog(enabled))
            }
            else -> {
                val viewModel = this.viewModel
                mi0.a0_2.A(viewModel.coroutineScope(), null, null, SuspendTask(viewModel, null, 10), 3)
            }
        }
    }
}
