/*
 * Describes a tween of durationMillis after delayMillis with an easing curve; vectorize hands
 * these three to VectorizedTween, ignoring the converter, and equals and hashCode both use all
 * three.
 */
package app.player5

import vector.VectorizedTween

class BackoffStrategyFactory(
    val durationMillis: Int,
    val delayMillis: Int = 0,
    val easing: EasingCurve = EasingDefaults.standard
) : AnimSpec {

    override fun vectorize(converter: VectorConverter): VectorizedSpec =
        VectorizedTween(durationMillis, delayMillis, easing)

    override fun equals(other: Any?): Boolean =
        other is BackoffStrategyFactory &&
            other.durationMillis == durationMillis &&
            other.delayMillis == delayMillis &&
            other.easing == easing

    override fun hashCode(): Int = (easing.hashCode() + durationMillis * 31) * 31 + delayMillis
}
