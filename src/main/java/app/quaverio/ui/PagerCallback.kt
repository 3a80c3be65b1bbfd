/*
 * Runs one of two kinds of work, chosen by the id passed at construction. With id 0 it reads the
 * selected media from the result and wraps them in a TaskContinuation. With any other id, the
 * action's ordinal picks QuaveRioEffects or QuaveRioReset. Each chosen task is passed to
 * lk0.a0_2.A along with the view model's scope.
 */
package app.quaverio.ui

import android.app.Activity
import app.aidialog.AiDialogAction
import app.magnifier.TaskContinuation
import app.projects2.AppUtils
import quaverio.QuaveRioEffects
import quaverio.QuaveRioReset
import quaverio.QuaveRioViewModel

// id 0 handles the media picker result, any other id handles the AI dialog action.
class PagerCallback(
    val viewModel: QuaveRioViewModel,
    val id: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // Any other value type throws ClassCastException here.
                val result = value as g.a_2
                // Any result other than RESULT_OK starts no task.
                if (result.g == Activity.RESULT_OK) {
                    val uris = AppUtils.getSelectedMedia(result)
                    lk0.a0_2.A(
                        viewModel.viewModelScope(),
                        null,
                        null,
                        TaskContinuation(viewModel, uris, null),
                        3
                    )
                }
            }
            else -> {
                val action = value as AiDialogAction
                // Ordinals beyond 1 throw NoWhenBranchMatchedException.
                when (action.ordinal) {
                    0 -> lk0.a0_2.A(
                        viewModel.viewModelScope(),
                        null,
                        null,
                        QuaveRioEffects(viewModel, null, 3),
                        3
                    )
                    1 -> lk0.a0_2.A(
                        viewModel.viewModelScope(),
                        null,
                        null,
                        QuaveRioReset(viewModel, null, 1),
                        3
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
