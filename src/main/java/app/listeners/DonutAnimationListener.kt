/*
 * Redraws the donut view on each animator frame by posting an invalidate for the next animation
 * tick, whatever id the listener was built with.
 */
package app.listeners

import android.animation.ValueAnimator

import com.lanrovo.design.view.RenderDonut

class DonutAnimationListener(val donut: RenderDonut, val id: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(p0: ValueAnimator) {
        when (id) {
            0 -> {
                donut.postInvalidateOnAnimation()
            }

            else -> {
                donut.postInvalidateOnAnimation()
            }
        }
    }
}
