/*
 * Shows image-loader results in an ImageView and runs an Animatable drawable only while the
 * observed lifecycle is started. Loading, error and success callbacks all go through setDrawable,
 * and onStart and onStop set started before updateAnimation reapplies it.
 */
package app.imagetarget

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import imageloading.ImageTarget

class AnimatedImageTarget(
    val imageView: ImageView,
) : ImageTarget, DefaultLifecycleObserver, ImageTargetListener {

    var started = false

    override val drawable: Drawable?
        get() = imageView.drawable

    /** Update the [Animatable] drawable's state. */
    fun updateAnimation() {
        (imageView.drawable as? Animatable)?.apply {
            if (started) start() else stop()
        }
    }

    fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        // Stopping the outgoing drawable first keeps a replaced animation from running on after it
        // leaves the view.
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    /**
     * Targets wrapping the same ImageView are equal and hash alike.
     */
    override fun equals(other: Any?) = this === other || other is AnimatedImageTarget && imageView == other.imageView

    override fun hashCode() = imageView.hashCode()

    override fun onLoading(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    override fun onError(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onSuccess(drawable: Drawable?) {
        setDrawable(drawable)
    }

}
