package vc

import androidx.lifecycle.Observer
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.EditorActivity
import le.EditorDialogs

/** The view model reports an export it can't start (kind 3): the export dialog, once. */
class ExportHandler(private val activity: EditorActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            EditorActivity.showEventDialog(activity, "", activity.getString(R.string.editor_alert_exportLimit), EditorDialogs.DialogType.EXPORT, -1, false, null, 57)
        }
    }
}
