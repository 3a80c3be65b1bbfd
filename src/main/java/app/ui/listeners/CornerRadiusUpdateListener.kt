/*
 * Animation update listener that routes each frame by kind. Kind 0, and every kind other than 0, 1
 * and 2, writes the animated Float as a GradientDrawable's corner radius and stores it as the
 * selected frame's tag: kind 0 on a ScreenAreaView, the rest on a RedwoodScreenAreaView. Kind 1
 * invalidates the parent of the target's host view. Kind 2 redraws an animated drawable.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import animation.AnimationTarget
import appcompat.ViewHost
import com.lanrovo.redwood.templates.ui.RedwoodScreenAreaView
import com.lanrovo.videoeditor.ui.screen.single.ScreenAreaView
import drawables.AnimatedDrawable
import drawables.DrawableAnimator

class CornerRadiusUpdateListener(
    val target: Any,
    val kind: Int,
    val view: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val r = view
        val s = target
        when (kind) {
            0 -> {
                val drawable = s as GradientDrawable
                val view = r as ScreenAreaView
                val f = animator.animatedValue as Float
                drawable.cornerRadius = f
                view.selectedFrame.setTag(f)
            }
            1 -> {
                ((s as AnimationTarget).host as ViewHost).view.parent.let { (it as View).invalidate() }
            }
            2 -> {
                val drawable = s as AnimatedDrawable
                val view2 = r as DrawableAnimator
                // Kind 2 redraws only when the animator reports enabled, its mode is nonzero and
                // the drawable is visible; otherwise the frame is skipped.
                if (view2.isEnabled(true) && view2.mode != 0) {
                    if (drawable.isVisible) {
                        drawable.invalidateSelf()
                    }
                }
            }
            else -> {
                val drawable = s as GradientDrawable
                val view = r as RedwoodScreenAreaView
                val f = animator.animatedValue as Float
                drawable.cornerRadius = f
                view.selectedFrame.setTag(f)
            }
        }
    }
}
