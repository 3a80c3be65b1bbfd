/*
 * Exposes the generated FragmentTextFieldBinding.bind as a function value.
 */
package app.ui.listeners

import android.view.View
import ui.binding.FragmentTextFieldBinding

class TextFieldBinder {

    companion object {
        @JvmField
        val BINDER: (View) -> FragmentTextFieldBinding = FragmentTextFieldBinding::bind
    }
}
