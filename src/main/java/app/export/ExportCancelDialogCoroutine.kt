/*
 * Runs one of two UI actions on a RenderingFragment, picked by caseId. Case 0 waits three seconds
 * and then hides acceptedNotifyView. Any other value first asks the fragment's RenderingViewModel
 * whether the project has a rendering. When it does, it builds and shows the cancel-exporting
 * dialog: the yes button goes to a ClickDispatcher2 holding a TaskRunner bound to the fragment,
 * and the no button goes to a DialogActionListener. When there is no rendering, nothing is shown.
 */
package app.export

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import app.dialog.ClickDispatcher2
import app.dialogs.DialogActionListener
import app.tasks3.TaskRunner
import kotlinx.coroutines.delay

class ExportCancelDialogCoroutine(
    private val fragment: RenderingFragment,
    private val caseId: Int
) {
    suspend fun run() {
        when (caseId) {
            0 -> {
                // delay suspends without blocking the thread. If the calling coroutine is
                // cancelled during the wait, the view stays visible.
                delay(3000)
                val binding = fragment.getBinding()
                binding.acceptedNotifyView.visibility = View.GONE
                return
            }

            else -> {
                // The check suspends, and it yields false when no project id resolves or no video
                // item is found.
                val isRenderingAvailable =
                    fragment.getRenderingViewModel().isRenderingAvailable()

                if (isRenderingAvailable) {
                    val context = fragment.requireContext()
                    val dialog = TaskRunner(22, fragment)
                    val dialogWrapper = Dialog(context)
                    dialogWrapper.window?.attributes?.windowAnimations =
                        R.style.DialogAnimation
                    // Window features must be requested before setContentView, because Android
                    // rejects them once content is set.
                    dialogWrapper.requestWindowFeature(1)
                    // A colour value of 0 is fully transparent, so only the layout's own
                    // background is drawn.
                    dialogWrapper.window?.setBackgroundDrawable(ColorDrawable(0))
                    dialogWrapper.setContentView(R.layout.dialog_cancel_exporting)

                    // Both ids must exist in dialog_cancel_exporting. Otherwise the lookup gives
                    // null and the listener call throws.
                    val yesButton = dialogWrapper.findViewById<Button>(R.id.yesButton)
                    yesButton.setOnClickListener(ClickDispatcher2(dialog, 12, dialogWrapper))

                    val noButton = dialogWrapper.findViewById<TextView>(R.id.noButton)
                    noButton.setOnClickListener(DialogActionListener(dialogWrapper, 0))

                    dialogWrapper.show()
                    return
                }
                // There is no rendering to cancel, so no dialog appears.
                return
            }
        }
    }
}
