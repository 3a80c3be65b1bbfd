package interpolators

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** The Music tab's track transition's easing (kind 0): fast out, slow in. */
class TrackInterpolator(private val kind: Int) : Interpolator {
    private val easing = FastOutSlowInInterpolator()

    override fun getInterpolation(input: Float): Float = easing.getInterpolation(input)
}
