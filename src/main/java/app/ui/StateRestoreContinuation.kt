/*
 * Holds the suspended state of Controller.trackCursorDrag; on resume it stores the result, sets
 * bit 31 of labelBits and re-enters trackCursorDrag with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class StateRestoreContinuation(
    val controller: Controller,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var first: Ref.LongRef? = null
    var second: Ref.LongRef? = null
    var result: Any? = null
    var labelBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return Controller.trackCursorDrag(controller, null, this)
    }

}
