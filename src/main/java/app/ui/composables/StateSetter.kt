/*
 * Adapts a shared MutableState to ValueCallback, with kind choosing on each invoke how arg is cast
 * and then stored in state or forwarded to a callback held there. A non-nullable cast of a null or
 * wrongly typed arg throws.
 */
package app.ui.composables

import app.model.UserExportModel
import app.runtime.MutableState
import app.ui3.Track
import com.lanrovo.musiclibrary.ParentMusicFragment
import callbacks.ValueCallback
import events.ClickEvent
import values.FloatValueHolder
import textlayout.DragListener

class StateSetter(
    val state: MutableState<Any?>,
    val kind: Int
) : ValueCallback {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Selecting the export already held clears state to null, and a different exportId
        // replaces it.
        0 -> {
            val newValue = arg as UserExportModel
            val current = state.value as UserExportModel?
            state.value = (if (current?.exportId == newValue.exportId) null else newValue); Unit
        }
        1 -> { arg as ClickEvent; state.value = false; Unit }
        // state must hold a ValueCallback, and its numeric result is returned as a Float, the only
        // kind that returns something other than Unit.
        2 -> { val floatVal = arg as Float; ((state.value as ValueCallback).invoke(floatVal) as Number).toFloat() }
        3 -> { val boolVal = arg as Boolean; state.value = boolVal; Unit }
        4 -> { arg as ClickEvent; state.value = false; Unit }
        5 -> { state.value = arg as FloatValueHolder?; Unit }
        6 -> { state.value = arg as ParentMusicFragment; Unit }
        7 -> {
            state.value = arg as Track; Unit
        }

        8 -> { state.value = arg as android.view.View; Unit }
        9 -> { state.value = arg as Boolean; Unit }
        10 -> {
            val track = arg as Track?
            state.value = track
            Unit
        }

        11 -> { state.value = arg as String; Unit }
        12 -> { state.value = arg as Boolean; Unit }
        13 -> { val dragListener = arg as DragListener; state.value = if (dragListener.useAlternate) dragListener.alternateDefinition else dragListener.defaultDefinition; Unit }
        14 -> { state.value = arg as List<*>?; Unit }
        // Forwards the possibly null holder to the callback in state and leaves state itself
        // unchanged.
        15 -> { val time = arg as FloatValueHolder?; (state.value as ValueCallback).invoke(time); Unit }
        16 -> {
            state.value = arg as Track?; Unit
        }

        17 -> {
            state.value = arg as Track?; Unit
        }

        18 -> { arg as ClickEvent; state.value = true; Unit }
        19 -> { state.value = arg as Track?; Unit }
        else -> { state.value = arg as String; Unit }
    }
}
