/*
 * A two-mode callback over a state holder, where the constructor used picks the mode.
 */
package app.ui.templates

import app.core.VoidResult
import app.functions.ValueCallback
import app.input.InputValue
import app.runtime.StateHolder

class ToggleFilterCallback : ValueCallback {
    val mode: Int
    val callback: ValueCallback
    val state: StateHolder

    constructor(callback: ValueCallback, state: StateHolder) {
        mode = 0
        this.callback = callback
        this.state = state
    }

    constructor(state: StateHolder, callback: ValueCallback) {
        mode = 1
        this.state = state
        this.callback = callback
    }

    /**
     * Mode 0 forwards the negation, then stores the input only if it differs: invoke(true) passes
     * false to callback and sets state to true. Mode 1 stores the input first, then forwards it
     * unchanged.
     */
    override fun invoke(o: Any): Any {
        when (mode) {
            0 -> {
                val checked = o as Boolean
                callback.invoke(!checked)
                val state = this.state
                if (checked != (state.value as Boolean)) {
                    state.value = checked
                }
                return VoidResult.instance
            }
            else -> {
                val value = o as InputValue
                this.state.value = value
                callback.invoke(value)
                return VoidResult.instance
            }
        }
    }
}
