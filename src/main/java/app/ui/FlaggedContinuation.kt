/*
 * Holds the suspended state of Controller.trackSelectionDrag; on resume it stores the result, sets
 * bit 31 of labelBits and re-enters trackSelectionDrag with itself so the routine continues from
 * these saved fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.textfield.PaintState
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class FlaggedContinuation(
    val controller: Controller,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var labelBits = 0
    var first: Ref.LongRef? = null
    var second: Ref.LongRef? = null
    var selection: PaintState? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.labelBits = labelBits or Int.MIN_VALUE
        return Controller.trackSelectionDrag(controller, null, false, this)
    }
}
