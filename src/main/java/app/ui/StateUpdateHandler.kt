/*
 * Writes an incoming value into state and passes it to onChange, with kind choosing the cast and
 * the order. The secondary constructor fixes kind at 2.
 */
package app.ui

import events.ActionEvent

class StateUpdateHandler(
    @JvmField val kind: Int,
    @JvmField val state: u1.u0_2<Any?>,
    @JvmField val onChange: Function1<Any?, Any?>?,
) : Function1<Any?, Unit> {

    constructor(onChange: Function1<Any?, Any?>?, state: u1.u0_2<Any?>) : this(2, state, onChange)

    override fun invoke(arg0: Any?) {
        when (kind) {
            0 -> {
                val v = arg0 as u3.l0_2
                state.value = v
                onChange!!.invoke(v)
            }
            1 -> {
                val v = arg0 as ActionEvent
                state.value = true
                onChange?.invoke(v)
            }
            else -> {
                val v = arg0 as Boolean
                onChange!!.invoke(!v)

                if (v != state.value as Boolean)
                    state.value = v
            }
        }
    }
}
