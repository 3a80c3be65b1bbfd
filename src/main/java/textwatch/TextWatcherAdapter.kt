package textwatch

import android.text.Editable
import android.text.TextWatcher
import com.lanrovo.redwood.toolbox.fragment.InputFieldDialog

/**
 * The Redwood text input's watcher (moved out of the merged app.ui.listeners.TextWatcherAdapter,
 * its kind 3; [kind] is that number): the submit button fades while the field is empty.
 */
class TextWatcherAdapter(private val kind: Int, private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (target as InputFieldDialog).animateTransition((s?.length ?: 0) > 0)
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
