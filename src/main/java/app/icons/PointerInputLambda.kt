/*
 * Kind 0 loops until cancelled, reporting for each Initial-pass event whether it is still
 * unconsumed. Any other kind handles one press: it consumes the down event, reports its position,
 * then consumes the release if one arrives.
 */
package app.icons

import app.geometry.OffsetValue
import app.gestures.awaitFirstPress
import app.pointer.PointerInputScope
import app.pointer.PointerPass
import app.pointerutil.EventChecks
import app.textui.awaitRelease

// Builds the pointer-input block selected by [kind].
fun PointerInputLambda(kind: Int, callback: (Any?) -> Any?): suspend PointerInputScope.() -> Unit {
    if (kind == 0) {
        return {
            while (true) {
                val event = awaitEvent(PointerPass.Initial)
                callback(!EventChecks.isConsumed(event))
            }
        }
    }
    return {
        val down = awaitFirstPress()
        down.consume()
        callback(OffsetValue(down.position))
        val up = awaitRelease(PointerPass.Main)
        up?.consume()
    }
}
