package zd

import android.content.DialogInterface
import com.lanrovo.videoeditor.EditorActivity

/** A cancelled payment dialog (kind 1) lets the next one show. */
class CancelRouterListener(private val activity: EditorActivity, private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.isPaymentDialogShown = false
    }
}
