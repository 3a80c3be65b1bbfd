/*
 * Starts endless pulsing scale animations on views, staggered by an index, and keeps every
 * animator it starts in one shared list.
 */
package app.music

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

object PulseAnimator {
    val animators = ArrayList<ObjectAnimator>()

    /**
     * Each 550 ms leg grows the view to 1.08 scale and then reverses; index 3 starts after a 300
     * ms delay.
     */
    fun startPulse(view: View, index: Long) {
        ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.08f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.08f)).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 550
            startDelay = index * 100
            start()
            animators.add(this)
        }
    }
}
