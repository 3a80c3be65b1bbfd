/*
 * Wraps a reference to createSegment on j_2 as a two-argument function: invoke widens the first
 * argument to a Long and builds a k from it and the second.
 */
package vi0

import kotlin.jvm.internal.FunctionReferenceImpl

class g_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        val longValue = (first as Number).toLong()
        val previous = second as k
        return k(longValue, previous, 0)
    }

    companion object {
        /**
         * One shared instance, created with arity 2.
         */
        @JvmField
        val g = g_2(
            2,
            j_2::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )
    }
}
