/*
 * Dispatches an IME action code and reports whether anything handled it. Code 7 runs
 * keyboardActions.onDone when it is set. When no callback is found, codes 6 and 5 call
 * focusManager's h with 1 and 2. Code 7 instead falls back to the software keyboard controller's
 * a() when a controller exists.
 */
package app.editor5

import k3.l2_2
import k3.m1

class KeyboardActionHandler(val softwareKeyboardController: l2_2?) {
    /**
     * This must be set before onImeAction receives codes 2 to 7, because those codes read it.
     */
    lateinit var keyboardActions: KeyboardActions

    /**
     * This is read only for codes 5 and 6.
     */
    lateinit var focusManager: n2.n_2

    fun onImeAction(imeAction: Int): Boolean {
        val callback = if (imeAction == 7) {
            keyboardActions.onDone
        } else {
            if (imeAction == 2 || imeAction == 6 || imeAction == 5 || imeAction == 3 || imeAction == 4) {
                // Only the done action has a callback; the other actions still require initialized actions
                keyboardActions
            } else if (imeAction != 1 && imeAction != 0) {
                // Codes 0 and 1 fall through with no callback, and any code outside 0 to 7 throws.
                throw IllegalStateException("invalid ImeAction")
            }
            null
        }
        if (callback != null) {
            callback.invoke(this)
            return true
        }
        // For example, code 6 yields a null callback and reaches this branch, which returns true.
        if (imeAction == 6) {
            (focusManager as n2.q_2).h(1, true)
            return true
        }
        if (imeAction == 5) {
            (focusManager as n2.q_2).h(2, true)
            return true
        }
        if (imeAction == 7) {
            if (softwareKeyboardController != null) {
                (softwareKeyboardController as m1).a()
                return true
            }
        }
        // Codes 0 to 4 end here, as does code 7 when it has neither onDone nor a controller.
        return false
    }

}
