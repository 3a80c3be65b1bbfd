/*
 * Wraps maxIntrinsicHeight as a two-argument function object whose invoke passes the Int to a on
 * the given h3.u0_2 and returns the result.
 */
package app.ui

class MaxIntrinsicHeightFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.n_2(arity, owner, name, signature, flags),
    (h3.u0_2, Int) -> Int {

    override fun invoke(p1: h3.u0_2, p2: Int): Int = p1.a(p2)

    companion object {
        @JvmField
        val instance = MaxIntrinsicHeightFunction(2, h3.u0_2::class.java, "maxIntrinsicHeight", "maxIntrinsicHeight(I)I", 0)
    }
}
