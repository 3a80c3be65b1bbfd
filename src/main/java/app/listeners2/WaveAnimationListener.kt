/*
 * Asks a WaveView to redraw on the next animation frame for every ValueAnimator update. All three
 * kind branches make the same postInvalidateOnAnimation call, so kind does not change the
 * behaviour.
 */
package app.listeners2

import android.animation.ValueAnimator

import com.lanrovo.design.view.WaveView

class WaveAnimationListener(val waveView: WaveView, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                waveView.postInvalidateOnAnimation();
            }
            1 -> {
                waveView.postInvalidateOnAnimation();
            }
            else -> {
                waveView.postInvalidateOnAnimation();
            }
        }
    }

}
