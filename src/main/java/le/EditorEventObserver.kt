package le

import androidx.lifecycle.Observer
import app.actions.EditorEvent
import com.lanrovo.videoeditor.EditorActivity
import timber.log.Timber

/** The editor's events (kind 0): none of them has a handler in the activity yet, so they are logged. */
class EditorEventObserver(private val activity: EditorActivity, private val kind: Int) : Observer<EditorEvent> {
    override fun onChanged(value: EditorEvent) {
        Timber.d("editor event %s", value)
    }
}
