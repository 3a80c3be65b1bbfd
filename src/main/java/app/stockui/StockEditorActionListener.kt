/*
 * Routes an editor action to one of four targets chosen by kind, casting target to the type that
 * kind expects.
 */
package app.stockui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.widget.LayoutScope
import com.lanrovo.redwood.sticker.fragment.GifFragment
import com.lanrovo.redwood.toolbox.fragment.InputTrimDialog
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment

class StockEditorActionListener(
  @JvmField val kind: Int,
  @JvmField val target: Any,
) : TextView.OnEditorActionListener {

  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    when (kind) {
      0 -> {
        val r: StockFragment = target as StockFragment
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          r.binding.searchTextField.clearFocus()
        }
        // Returning false lets the editor still run its default action after focus is cleared.
        return handled
      }
      1 -> {
        val r: GifFragment = target as GifFragment
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          // Works like kind 0 but on the GIF search input, and the action is still reported as not
          // handled.
          run { (r.binding.searchInput as EditText).clearFocus() }
        }
        return handled
      }
      2 -> {
        val r: InputTrimDialog = target as InputTrimDialog
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          run { r.submitValue() }
          // Here the Done action is reported as consumed, after submitValue has run.
          handled = true
        }
        return handled
      }
      else -> {
        val h: LayoutScope = target as LayoutScope
        var handled = false
        // Any of these three actions sends the field's text to onSearch. The scope is then reset
        // only when shouldClear is set.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
            actionId == EditorInfo.IME_ACTION_GO ||
            actionId == EditorInfo.IME_ACTION_SEARCH
        ) {
          h.onSearch.invoke(h.getSearchInput().text.toString())
          if (h.shouldClear) {
            h.reset()
          }
          handled = true
        }
        return handled
      }
    }
  }
}
