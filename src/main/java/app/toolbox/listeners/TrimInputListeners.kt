package app.toolbox.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.lanrovo.redwood.toolbox.fragment.InputTrimDialog

/** What the trim length input hands on: the length typed, in seconds. */
typealias TrimInputCallback = (Float) -> Unit

/**
 * The trim length input's field changed (the merged app.ui.listeners.TextWatcherAdapter, its
 * kind 4): its submit button shows whether there is text.
 */
class TrimTextWatcher(val kind: Int, val target: InputTrimDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        target.animateTransition((s?.length ?: 0) > 0)
    }

    override fun afterTextChanged(s: Editable?) = Unit
}

/**
 * The trim length input's keyboard action (the merged app.stockui.StockEditorActionListener, its
 * branch 2): Done submits the length.
 */
class TrimEditorActionListener(val kind: Int, val target: InputTrimDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            target.submitValue()
            return true
        }
        return false
    }
}

/** The trim length input's submit (the merged app.ui.callbacks.ClickHandler, its case 0). */
class TrimSubmitClickListener(val kind: Int, val target: InputTrimDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        target.submitValue()
    }
}
