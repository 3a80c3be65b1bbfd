/*
 * Wraps maxIntrinsicWidth as a two-argument function object whose invoke returns app.layout2.C
 * applied to the Int argument alone.
 */
package app.ui

class MaxIntrinsicWidthFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.n_2(arity, owner, name, signature, flags),
    (h3.u0_2, Int) -> Int {

    override fun invoke(p1: h3.u0_2, p2: Int): Int = app.layout2.C(p2)

    companion object {
        @JvmField
        val instance = MaxIntrinsicWidthFunction(2, h3.u0_2::class.java, "maxIntrinsicWidth", "maxIntrinsicWidth(I)I", 0)
    }
}
