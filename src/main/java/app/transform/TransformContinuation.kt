/*
 * Holds the state of a suspended call to BitmapTransformer.transform: invokeSuspend records the
 * resumed result, sets the sign bit of resultLabel, and calls transform again with this
 * continuation and null for the other four arguments. The saved fields are public mutable slots
 * that code outside this class can read and write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.transform

import app.request.ContextHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.e0_2

class TransformContinuation(val owner: BitmapTransformer, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)

    var resultLabel = 0

    var savedContext: BitmapTransformer? = null

    var savedObject: Any? = null

    var savedRefA: e0_2? = null

    var savedRefB: e0_2? = null

    var savedRefC: e0_2? = null

    var savedRefD: e0_2? = null

    var savedInput: Any? = null

    var savedHolder: ContextHolder? = null

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // Marks the continuation as resumed so the suspend function continues from its saved label
        this.resultLabel = resultLabel or Integer.MIN_VALUE
        return BitmapTransformer.transform(this.owner, null, null, null, null, this)
    }
}
