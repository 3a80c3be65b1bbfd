package oc

import androidx.lifecycle.Observer
import com.lanrovo.videoeditor.EditorActivity
import r2.AlertDialogs

/** The project could not be loaded (kind 4): the message, and the editor closes. */
class EditorObserver(private val activity: EditorActivity, private val kind: Int) : Observer<String> {
    override fun onChanged(value: String) {
        AlertDialogs.showMessage(activity, value, false) { activity.finish() }
    }
}
