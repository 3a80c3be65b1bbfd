/*
 * Measures how long an image takes from submit to final image. onSubmit records the start time,
 * and onFinalImageSet stores the elapsed milliseconds in the drawable and redraws it.
 */
package app.image.timing

import android.graphics.drawable.Animatable
import controller.ImageControllerListener
import overlay.TimingDrawable

class ImageLoadTimingListener(private val drawable: TimingDrawable) : ImageControllerListener() {
    private var fetchStartTimeMillis: Long = -1

    override fun onFinalImageSet(id: String, imageInfo: Any?, animatable: Animatable?) {
        val fetchEndTimeMillis = System.currentTimeMillis()
        drawable.durationMillis = fetchEndTimeMillis - fetchStartTimeMillis
        drawable.invalidateSelf()
    }

    override fun onSubmit(id: String) {
        fetchStartTimeMillis = System.currentTimeMillis()
    }
}
