/*
 * Wraps b0_2.e as a two-argument function over a scope and a float, holding the entries array.
 * Kind 0 passes true as the flag and every other kind passes false.
 */
package app.ui3

import kotlin.jvm.internal.Lambda

class IntrinsicMeasureLambda(
    @JvmField val entries: Array<q_2>,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = first as m1
                val value = (second as Number).toFloat()
                b0_2.e(scope, true, entries, value)
            }
            else -> {
                val scope = first as m1
                val value = (second as Number).toFloat()
                b0_2.e(scope, false, entries, value)
            }
        }
    }
}
