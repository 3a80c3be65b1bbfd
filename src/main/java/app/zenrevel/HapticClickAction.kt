package app.zenrevel

import android.view.HapticFeedbackConstants
import android.view.View
import app.editor.references.ZenreVelMode

/**
 * Performs a haptic click on [view] before forwarding the value to the callback:
 * a toggle value for kind 0, a selected lip sync mode for kind 1.
 */
class HapticClickAction : (Any?) -> Unit {
    private val kind: Int
    private val view: View
    private val callback: (Any?) -> Unit

    /**
     * Both callbacks are stored with an erased type; kind records which cast invoke applies.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(view: View, callback: (Boolean) -> Unit) {
        kind = 0
        this.view = view
        this.callback = callback as (Any?) -> Unit
    }

    @Suppress("UNCHECKED_CAST")
    constructor(callback: (ZenreVelMode) -> Unit, view: View) {
        kind = 1
        this.callback = callback as (Any?) -> Unit
        this.view = view
    }

    override fun invoke(a: Any?) {
        when (kind) {
            0 -> {
                // A non-Boolean argument throws ClassCastException before any feedback.
                val checked = a as Boolean
                // Both kinds use the same haptic constant and play it before the callback runs.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                callback.invoke(checked)
            }
            else -> {
                val mode = a as ZenreVelMode
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                callback.invoke(mode)
            }
        }
    }
}
