/*
 * Resizes a reorder item's container on each animation frame by linearly interpolating its width
 * and height with the animator's Float value. Type 0 and every other type move in opposite
 * directions between the item's sizes. Reassigning layoutParams makes the container lay out again.
 */
package app.reorder

import android.animation.ValueAnimator
import com.lanrovo.redwood.toolbox.reorder.ReorderItemView

class ReorderAnimationListener(
    private val itemView: ReorderItemView,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            // Grows the width towards endSize while shrinking the height towards slotSize
            0 -> {
                // The animator must produce Float values; any other type makes this cast throw.
                val progress = animator.animatedValue as Float
                // For example, with startSize 100, endSize 300, slotSize 40 and progress 0.5, the
                // width is 200 and the height is 70; toInt truncates any fraction.
                val newWidth =
                    (itemView.startSize + (itemView.endSize - itemView.startSize) * progress).toInt()
                val newHeight =
                    (itemView.startSize - (itemView.startSize - itemView.slotSize) * progress).toInt()

                with(itemView.views.container) {
                    val lp = layoutParams
                    lp.width = newWidth
                    lp.height = newHeight
                    layoutParams = lp
                }
            }

            // Reverse direction: back from endSize/slotSize to startSize
            else -> {
                // At progress 1 both dimensions arrive back at startSize, which undoes the end
                // state of type 0.
                val progress = animator.animatedValue as Float
                val newWidth =
                    (itemView.endSize - (itemView.endSize - itemView.startSize) * progress).toInt()
                val newHeight =
                    (itemView.slotSize + (itemView.startSize - itemView.slotSize) * progress).toInt()

                with(itemView.views.container) {
                    val lp = layoutParams
                    lp.width = newWidth
                    lp.height = newHeight
                    layoutParams = lp
                }
            }
        }
    }
}
