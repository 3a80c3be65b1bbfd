/*
 * Shows placeholder, error and result drawables in one ImageView and runs an Animatable drawable
 * only between onStart and onStop. Each show call stops the outgoing animation, swaps the
 * drawable, then applies the stored flag.
 */
package app.image3

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.image4.Target

class AnimatedImageTarget(
    val view: ImageView,
) : Target,
    DefaultLifecycleObserver,
    ImageTarget {
    override fun currentDrawable(): Drawable? = view.drawable

    /**
     * Changed only by onStart and onStop, and false at first, so a drawable shown before onStart
     * stays stopped until onStart arrives.
     */
    private var started = false

    private fun updateAnimation() {
        val drawable = view.drawable as? Animatable ?: return
        if (started) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    private fun replaceDrawable(drawable: Drawable?) {
        (view.drawable as? Animatable)?.stop()
        view.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun showPlaceholder(drawable: Drawable?) = replaceDrawable(drawable)
    override fun showError(drawable: Drawable?) = replaceDrawable(drawable)
    override fun showResult(drawable: Drawable?) = replaceDrawable(drawable)

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    /**
     * Two targets are equal when they wrap the same view, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AnimatedImageTarget && view == other.view
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }
}
