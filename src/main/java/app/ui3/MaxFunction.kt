/*
 * Function reference to the two-int max on ci0.a_2 that returns Math.max of both arguments after
 * toInt. For 3 and 7 it yields 7, and 3.9 truncates to 3.
 */
package app.ui3

import kotlin.jvm.internal.FunctionReferenceImpl

class MaxFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        return Math.max((first as Number).toInt(), (second as Number).toInt())
    }

    companion object {
        @JvmField
        val INSTANCE = MaxFunction(2, ci0.a_2::class.java, "max", "max(II)I", 1)
    }
}
