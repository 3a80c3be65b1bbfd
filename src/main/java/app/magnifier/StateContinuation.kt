/*
 * Continuation object for TextSelectionController.update. On resume it records the result, sets
 * the top bit of resumeState and calls update again with itself, so the call continues from this
 * object's fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.magnifier

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class StateContinuation(
    @JvmField val controller: TextSelectionController,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var firstRef: Ref.LongRef? = null
    @JvmField var secondRef: Ref.LongRef? = null
    @JvmField var state: Any? = null
    @JvmField var resumeState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        state = result.value
        // Marks the continuation as resumed before re-entering the suspend function
        resumeState = (resumeState or Integer.MIN_VALUE)
        // null goes in the second argument, and whatever update returns is returned, including
        // COROUTINE_SUSPENDED.
        return TextSelectionController.update(controller, null, this)
    }
}
