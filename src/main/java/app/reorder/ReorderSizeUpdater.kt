package app.reorder

import android.animation.ValueAnimator
import com.lanrovo.redwood.toolbox.reorder.ReorderItemView

/**
 * Resizes a dragged reorder item as its animator runs: kind 0 from the square item size to the
 * layer's (wider, lower) size, kind 1 back to the square.
 */
class ReorderSizeUpdater(private val view: ReorderItemView, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        val (fromW, fromH, toW, toH) = if (kind == 0) {
            listOf(view.itemSize, view.itemSize, view.layerItemWidth, view.layerItemHeight)
        } else {
            listOf(view.layerItemWidth, view.layerItemHeight, view.itemSize, view.itemSize)
        }
        val params = view.layoutParams ?: return
        params.width = (fromW + (toW - fromW) * fraction).toInt()
        params.height = (fromH + (toH - fromH) * fraction).toInt()
        view.layoutParams = params
    }
}
