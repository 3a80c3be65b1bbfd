/*
 * Adapts a b1_2 policy to the w0_2 interface. Each of the five methods forwards scope and size or
 * constraints unchanged but passes j3.l.i(scope) in place of the given measurables. Equality and
 * hash code depend only on the wrapped policy, so two wrappers around equal policies compare equal
 * and hash alike.
 */
package app.ui3

class MultiContentMeasurePolicyImpl(
    @JvmField val measurePolicy: b1_2
) : w0_2 {

    override fun a(scope: t_2, measurables: List<*>, size: Int): Int =
        measurePolicy.a(scope, j3.l.i(scope), size)

    override fun b(scope: y0_2, measurables: List<*>, constraints: Long): x0_2 =
        measurePolicy.b(scope, j3.l.i(scope), constraints)

    override fun c(scope: t_2, measurables: List<*>, size: Int): Int =
        measurePolicy.c(scope, j3.l.i(scope), size)

    override fun d(scope: t_2, measurables: List<*>, size: Int): Int =
        measurePolicy.d(scope, j3.l.i(scope), size)

    override fun e(scope: t_2, measurables: List<*>, size: Int): Int =
        measurePolicy.e(scope, j3.l.i(scope), size)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiContentMeasurePolicyImpl) return false
        if (measurePolicy != other.measurePolicy) return false
        return true
    }

    override fun hashCode(): Int = measurePolicy.hashCode()

    override fun toString(): String = "MultiContentMeasurePolicyImpl(measurePolicy=$measurePolicy)"
}
