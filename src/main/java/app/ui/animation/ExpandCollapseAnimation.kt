package app.ui.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Custom [Animation] that animates a view's height from 0 to its
 * target height (expand) or from target height to 0 (collapse).
 * Mode 0 collapses and hides the view at the end; any other mode expands it.
 */
class ExpandCollapseAnimation(
    val target: View,
    val targetHeight: Int,
    val mode: Int
) : Animation() {

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        when (mode) {
            0 -> {
                // At the end of a collapse the view is hidden rather than left at height 0; its
                // height stays at the last interpolated value.
                if (interpolatedTime == 1f) {
                    target.visibility = View.GONE
                } else {
                    // For example, targetHeight 200 at time 0.25 gives 200 - 50 = 150.
                    target.layoutParams.height = targetHeight -
                            (targetHeight * interpolatedTime).toInt()
                    target.requestLayout()
                }
            }
            else -> {
                // Finishing on WRAP_CONTENT lets the expanded view resize to its content
                // afterwards.
                target.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                    else (targetHeight * interpolatedTime).toInt()
                target.requestLayout()
                target.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both modes report changing bounds.
     */
    override fun willChangeBounds(): Boolean = when (mode) {
        0 -> true
        else -> true
    }
}
