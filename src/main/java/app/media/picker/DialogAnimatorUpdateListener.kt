/*
 * Drives a GiphyDialogFragment from a ValueAnimator's Float value: type 0 passes each frame's
 * value to G0, and any other type stores it in Z0 and moves dialogView vertically by it.
 */
package app.media.picker

import android.animation.ValueAnimator
import com.giphy.sdk.ui.views.GiphyDialogFragment

class DialogAnimatorUpdateListener(private val dialogFragment: GiphyDialogFragment, private val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> {
                dialogFragment.G0(animator.getAnimatedValue() as Float)
                return
            }
            else -> {
                // The animated value must be a Float, so a non-float animator makes this cast
                // throw ClassCastException.
                val y = animator.getAnimatedValue() as Float
                dialogFragment.Z0 = y
                val dialogView = dialogFragment.dialogView
                // By the time a null dialogView throws here, Z0 has already been set but no
                // translation is applied.
                if (dialogView == null) {
                    throw UninitializedPropertyAccessException("lateinit property dialogView has not been initialized")
                }
                dialogView.setTranslationY(y)
                return
            }
        }
    }
}
