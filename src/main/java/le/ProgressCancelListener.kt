package le

import android.content.DialogInterface
import com.lanrovo.videoeditor.EditorActivity

/** A cancelled progress dialog lets the next one show. */
class ProgressCancelListener(private val activity: EditorActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.isProgressShown = false
    }
}
