package drawable

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.LinearInterpolator

/**
 * The selected plan card's background with a pulse: the frame's opacity rises and falls while
 * [animator] runs (started once the drawable is shown; its owner cancels it).
 */
class AnimatedSelectionDrawable(context: Context) : SelectionDrawable(context) {
    var animator: ValueAnimator? = null

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        if (visible && animator == null) {
            animator = ValueAnimator.ofInt(255, 96).apply {
                duration = 900L
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { setAlpha(it.animatedValue as Int) }
                start()
            }
        }
        return changed
    }
}
