/*
 * Callback that writes one Int into a ColorPickerState, chosen by number: 1 stores its Int
 * argument directly, 2 stores the lower 32 bits of an IntSize, and 0 and every other value store
 * the upper 32 bits of a Density's size or an IntSize.
 */
package app.ui

import app.coroutine2.ColorPickerState
import app.ui.coordinates.Density
import app.ui.density.IntSize

class IntStateSetter(
    val state: ColorPickerState,
    val number: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        when (number) {
            0 -> {
                val density = p1 as Density
                state.setIntValue((density.size() shr 32).toInt())
            }
            1 -> { state.setIntValue(p1 as Int) }
            2 -> { state.setIntValue(((p1 as IntSize).packedValue and 0xffffffffL).toInt()) }
            3 -> { state.setIntValue(((p1 as IntSize).packedValue shr 32).toInt()) }
            4 -> { state.setIntValue(((p1 as IntSize).packedValue shr 32).toInt()) }
            5 -> { state.setIntValue(((p1 as IntSize).packedValue shr 32).toInt()) }
            else -> { state.setIntValue(((p1 as IntSize).packedValue shr 32).toInt()) }
        }
        return Unit
    }
}
