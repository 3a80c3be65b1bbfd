/*
 * Computes a Boolean from an optional ActionState. Kinds 0 and 1 return false for a null state and
 * otherwise defer to kind 2. Kind 2 compares the state's b with the nested a.a of the holder in
 * its a.
 */
package app.editor5

import ai0.ActionCallback
import app.di.definitions2.TextLayoutResultHolder

class ConditionalAction(
    val state: ActionState?,
    val kind: Int
) : ActionCallback {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val actionState = state ?: return false
                ConditionalAction(actionState, 2).invoke() as Boolean
            }
            1 -> {
                val actionState = state ?: return false
                ConditionalAction(actionState, 2).invoke() as Boolean
            }
            else -> {
                // Kind 2 requires a non-null state, and the !! throws otherwise.
                val actionState = state!!
                actionState.b == (actionState.a.value as TextLayoutResultHolder?)?.a?.a
            }
        }
    }
}
