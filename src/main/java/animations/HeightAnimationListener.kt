package animations

import android.animation.ValueAnimator
import android.view.View

/**
 * The custom colours' panels (CustomColorsFragment.selectPanel; kind 8 the panel opening, kind 9 the
 * others closing): the animated value becomes the panel's height.
 */
class HeightAnimationListener(val kind: Int, val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }
}
