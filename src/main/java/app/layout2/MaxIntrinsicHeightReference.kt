/*
 * Wraps a two-argument call as a function reference: the first argument is cast to u0_2 and its a
 * is called with the second converted to Int, with one shared instance in the companion.
 */
package app.layout2

import h3.u0_2
import kotlin.jvm.internal.FunctionReferenceImpl

class MaxIntrinsicHeightReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {
    // Calls maxIntrinsicHeight on the measurable with the given width.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Non-matching argument types throw ClassCastException; a Double 3.7 becomes 3.
        return (p1 as u0_2).a((p2 as Number).toInt())
    }

    companion object {
        @JvmField
        val MAX_INTRINSIC_HEIGHT = MaxIntrinsicHeightReference(
            2,
            u0_2::class.java,
            "maxIntrinsicHeight",
            "maxIntrinsicHeight(I)I",
            0
        )
    }
}
