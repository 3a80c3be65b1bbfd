/*
 * Turns an IME action code into behaviour. It prefers the onDone callback for code 7, moves focus
 * for codes 6 and 5, and otherwise calls a() on the software keyboard for code 7. It returns true
 * only when one of these ran.
 */
package app.ui2

import k3.k2_2
import k3.l1
import focus.n_2
import focus.q_2

internal class KeyboardActionHandler(
    val softwareKeyboard: k2_2?
) {
    lateinit var keyboardActions: KeyboardActions
    lateinit var focusManager: n_2

    /**
     * Both lateinit fields must be set before any code except 0 and 1, or access throws. For
     * example, code 6 finds no block and then calls h(1, true) on focusManager. Codes with no
     * branch throw IllegalStateException.
     */
    fun performImeAction(imeAction: Int): Boolean {
        val block = when (imeAction) {
            7 -> keyboardActions.onDone
            2, 6, 5, 3, 4 -> {
                // Only checks that the actions were set
                keyboardActions
                null
            }
            1, 0 -> null
            else -> throw IllegalStateException("invalid ImeAction")
        }

        if (block != null) {
            block.invoke(this)
            return true
        }

        if (imeAction == 6) {
            (focusManager as q_2).h(1, true)
            return true
        }

        if (imeAction == 5) {
            (focusManager as q_2).h(2, true)
            return true
        }

        if (imeAction == 7) {
            // Reached only for code 7 with no onDone block. If softwareKeyboard is null, the
            // method falls through and returns false.
            softwareKeyboard?.let {
                (it as l1).a()
                return true
            }
        }

        return false
    }
}
