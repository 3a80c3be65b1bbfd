/*
 * Closes the soft keyboard through the input method service, using the window token of the
 * fragment's view.
 */
package keyboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the soft keyboard from the fragment's window. */
fun hideKeyboard(fragment: Fragment) {
    // Without a view there is no window token, so this returns quietly.
    val view = fragment.view ?: return
    val manager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}
