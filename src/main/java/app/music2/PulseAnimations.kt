/*
 * Starts endless scale pulses on views, each growing to 108% and shrinking back over 550 ms per
 * direction, and keeps every started animator in one shared list.
 */
package app.music2

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

object PulseAnimations {
    val animators = mutableListOf<ObjectAnimator>()

    fun startPulse(view: View, delayMultiplier: Long) {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.08f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.08f)

        ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 550L
            // Each delay step adds 100 ms, so a delayMultiplier of 3 starts the pulse after 300
            // ms.
            startDelay = delayMultiplier * 100
            start()
            animators.add(this)
        }
    }
}
