package zd

import android.content.DialogInterface
import com.lanrovo.videoeditor.EditorActivity

/** A cancelled export dialog (kind 1) runs its action and lets the next one show. */
class CancelWithCallbackListener(private val action: () -> Unit, private val activity: EditorActivity, private val kind: Int) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.isExportDialogShown = false
        action()
    }
}
