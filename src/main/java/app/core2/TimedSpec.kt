/*
 * Holds a count, an offset and a curve, and turns them into a TimedMotion on request; equality and
 * hashing both use all three, so equal specs hash alike.
 */
package app.core2

import app.timing.TimedMotion

/**
 * Timing description made of a duration, a start offset and the curve applied between them.
 */
class TimedSpec(val count: Int, val offset: Int = 0, val interpolator: MotionCurve = ImageAdjustments.standard) : MediaState {
    override fun toSpec(paddingValues: SpecConverter): RenderableSpec {
        return TimedMotion(this.count, this.offset, this.interpolator)
    }

    override fun equals(other: Any?): Boolean {
        if (other is TimedSpec) {
            if (other.count == count && other.offset == offset && other.interpolator == interpolator) {
                return true
            }
        }
        return false
    }

    /**
     * For example, count 2, offset 1 and a curve hash of 0 give (0 + 62) * 31 + 1 = 1923.
     */
    override fun hashCode(): Int {
        val countHash = count * 31
        return (interpolator.hashCode() + countHash) * 31 + offset
    }
}
