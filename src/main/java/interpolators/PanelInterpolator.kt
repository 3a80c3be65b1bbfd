package interpolators

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** The custom colours' panels' easing (kind 1): fast out, slow in. */
class PanelInterpolator(private val kind: Int) : Interpolator {
    private val easing = FastOutSlowInInterpolator()

    override fun getInterpolation(input: Float): Float = easing.getInterpolation(input)
}
