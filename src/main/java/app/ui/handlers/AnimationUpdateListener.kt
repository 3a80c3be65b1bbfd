/*
 * Routes each ValueAnimator frame to one UI target, with the integer kind fixed at construction
 * choosing the branch. The target is cast to the type that kind expects, so a mismatched pair
 * throws ClassCastException on the first frame. The animator's animatedValue must also match the
 * cast used by each branch: Float for kinds 0, 3, 4, 9 and the fallback, and Int for kinds 1, 2,
 * 5, 7 and 8. Any kind outside 0 to 9 falls through to the list-container branch.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.DefaultTimeBar
import app.push.DrawableOwner
import animated.AnimatedDrawable
import com.giphy.sdk.ui.views.VideoBufferingIndicator
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import fading.AlphaAnimatedItem
import drawables.SpinnerDrawable
import progress.InterpolatedProgressHolder
import interpolation.CubicBezierInterpolator
import containers.AnimatedListContainer

class AnimationUpdateListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as AlphaHolder).fadeView.alpha = (animation.animatedValue as Float)
            1 -> (target as View).run {
                layoutParams.height = animation.animatedValue as Int
                requestLayout()
            }
            2 -> (target as ViewGroup).run {
                layoutParams.height = animation.animatedValue as Int
                requestLayout()
            }
            3 -> with(target as AlphaAnimatedItem) {
                val value = animation.animatedValue as Float
                // Drawable alpha runs from 0 to 255, so a value of 0.5 becomes 127 after
                // truncation. The unscaled fraction is stored alongside it.
                fadeTarget.alpha = (255.0f * value).toInt()
                alphaFraction = value
            }
            4 -> (target as DefaultTimeBar).run {
                o0 = (animation.animatedValue as Float)
                invalidate(g)
            }
            5 -> (target as RecordFragment).binding.progressIndicator.progress = (animation.animatedValue as Int)
            // This kind ignores the passed animation and reads the holder's own animator's
            // fraction through the holder's interpolator.
            6 -> (target as InterpolatedProgressHolder).run { segment.fraction = interpolator.getInterpolation(animator.animatedFraction) }
            7 -> ((target as DrawableOwner).drawable as Drawable).alpha = (animation.animatedValue as Int)
            8 -> (target as VideoBufferingIndicator).setBackgroundColor(animation.animatedValue as Int)
            9 -> {
                (target as SpinnerDrawable).rotation = (animation.animatedValue as Float)
                target.invalidateSelf()
            }

            else -> {
                val progress = animation.animatedValue as Float
                with(target as AnimatedListContainer) {
                    drawables.forEach { drawable ->
                        (drawable as AnimatedDrawable).animationFraction = progress
                        drawable.drawFraction = progress
                        drawable.easedFraction = CubicBezierInterpolator.interpolate(0f, 1f, 0.19f, 1f, progress)
                        drawable.invalidateSelf()
                    }
                    // Every drawable gets the same progress and is invalidated on its own, then
                    // the container schedules a single redraw for the next animation frame.
                    postInvalidateOnAnimation()
                }
            }
        }

    }
}
