/*
 * Builds a ContinuationTask from both callbacks and the picked item, hands it with scope to
 * a0_2.A, and returns Unit. Kind 0 expects a VideoOption and passes 2 as the task's last argument.
 * Any other kind expects a PreviewOption and passes 23. An item of the wrong type throws
 * ClassCastException.
 */
package preview

import app.anchor.ContinuationTask
import app.previewoptions.PreviewOption
import mi0.a0_2
import mi0.y_2

/** Launches the selection task for a picked option on [scope]; [kind] tells the option type. */
class OptionSelectHandler(
    @JvmField val scope: y_2,
    @JvmField val onDismissRequest: () -> Unit,
    @JvmField val onItemClick: (Any?) -> Unit,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                val option = item as VideoOption
                val task = ContinuationTask(onDismissRequest, onItemClick, option, null, 2)
                a0_2.A(scope, null, null, task, 3)
            }
            else -> {
                val option = item as PreviewOption
                val task = ContinuationTask(onDismissRequest, onItemClick, option, null, 23)
                a0_2.A(scope, null, null, task, 3)
            }
        }
        return Unit
    }
}
