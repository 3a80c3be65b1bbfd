/*
 * Asks the wave view to redraw on each animator update; ids 0 and 1 and any other id all post the
 * same invalidate for the next animation frame.
 */
package app.listeners

import android.animation.ValueAnimator

import com.lanrovo.design.view.WaveView

class WaveAnimationListener(val waveView: WaveView, val id: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (id) {
            0 -> {
                waveView.postInvalidateOnAnimation()
            }
            1 -> {
                waveView.postInvalidateOnAnimation()
            }
            else -> {
                waveView.postInvalidateOnAnimation()
            }
        }
    }
}
