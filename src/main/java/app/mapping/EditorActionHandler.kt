/*
 * Handles editor actions for four screens, with `kind` fixing which type `target` must be and how
 * each action id is treated. Each branch casts `target`, so a kind paired with the wrong object
 * throws ClassCastException on the first action. Returning true consumes the action, while false
 * leaves the IME's default handling in place.
 */
package app.mapping

import android.view.KeyEvent
import android.widget.TextView
import app.media.picker.SearchBarView
import com.lanrovo.redwood.sticker.fragment.GifFragment
import com.lanrovo.redwood.toolbox.fragment.InputTrimDialog
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment

// Action ids: 0 = IME_ACTION_UNSPECIFIED, 2 = IME_ACTION_GO, 3 = IME_ACTION_SEARCH, 6 = IME_ACTION_DONE.
class EditorActionHandler(private val kind: Int, private val target: Any) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                target as GifFragment
                if (actionId == 6) {
                    // Only the input's focus is dropped here. The branch still returns false, so
                    // the default DONE handling goes on.
                    target.binding.searchInput.clearFocus()
                }
                return false
            }
            1 -> {
                target as InputTrimDialog
                if (actionId == 6) {
                    // DONE confirms the dialog and consumes the action. Every other id falls
                    // through and returns false.
                    target.onConfirm()
                    return true
                }
                return false
            }
            2 -> {
                target as SearchBarView
                // UNSPECIFIED, GO and SEARCH all submit. The field's current text goes to
                // `onSearch`, and the bar collapses only when `collapseOnSubmit` is set. DONE (6)
                // is not in the list, so it returns false here.
                return if (actionId == 0 || actionId == 2 || actionId == 3) {
                    target.onSearch.invoke(target.searchInput.text.toString())
                    if (target.collapseOnSubmit) {
                        target.collapse()
                    }
                    true
                } else {
                    false
                }
            }
            else -> {
                target as StockFragment
                if (actionId == 6) {
                    target.binding.searchView.clearFocus()
                }
                return false
            }
        }
    }
}
