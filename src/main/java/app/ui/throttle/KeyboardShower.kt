/*
 * A Runnable that focuses an EditText and asks InputMethodManager to show the soft keyboard with
 * SHOW_IMPLICIT, and both type codes run the same steps.
 */
package app.ui.throttle

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class KeyboardShower(private val view: EditText, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Focus is requested first so that showSoftInput targets this field.
                view.requestFocus()
                val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }

            else -> {
                view.requestFocus()
                val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }

        }
    }
}
