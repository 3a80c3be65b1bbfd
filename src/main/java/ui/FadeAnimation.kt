/*
 * Holds the float animation spec for a fade whose alpha is fixed at 0.0, so equality and hashing
 * in effect depend only on that spec, and toString always prints alpha as 0.0.
 */
package ui

import animation.FiniteAnimationSpec

class FadeAnimation(val animationSpec: FiniteAnimationSpec<Float>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeAnimation) return false
        if (0.0f.compareTo(0.0f) != 0) return false
        if (animationSpec != other.animationSpec) return false
        return true
    }
    override fun hashCode(): Int {
        var result = 0.0f.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }
    override fun toString(): String {
        return "Fade(alpha=0.0, animationSpec=$animationSpec)"
    }
}
