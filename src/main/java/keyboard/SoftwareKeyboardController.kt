package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for [view] (the editor screens' insets controllers hold one). */
class SoftwareKeyboardController(val view: View) {
    fun show() {
        view.context.getSystemService(InputMethodManager::class.java)?.showSoftInput(view, 0)
    }

    fun hide() {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
