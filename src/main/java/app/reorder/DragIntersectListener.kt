/*
 * Single-use layout listener that, after a layout pass, checks whether the drag touch point lies
 * over the overlay area and switches the dragged item between its normal and drag states. On entry
 * it sets owner.dragging, animates the item to owner.dragOffset, swaps its background, turns the
 * overlay's dashed stroke and label white and raises the item to ItemLayer.Layer. On exit it
 * reverses each of these steps. owner.dragging is the shared state that lets each transition fire
 * only once per crossing, and selectedView is hidden for as long as it stays true.
 */
package app.reorder

import android.graphics.drawable.GradientDrawable
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.collect.dpToPx
import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.jalvomex.R

class DragIntersectListener(
    private val immediate: Boolean,
    private val owner: ReorderView,
    private val event: MotionEvent
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val views = owner.views
        // It unregisters first so the check runs once per registration, and each later layout pass
        // needs a new listener.
        v.removeOnLayoutChangeListener(this)
        // With immediate set, the animations finish at once and the entry branch skips its haptic
        // pulse.
        val duration = if (immediate) 0L else 75L
        val areaRect = views.overlayArea.getBoundingBox()
        val cx = event.rawX.toInt()
        val cy = event.rawY.toInt()
        // For example, with cy = 500 and 25dp = 50px, the probe spans y 450 to 550 at the touch x.
        val dropY = cy - dpToPx(25)
        val dropX = cx
        val dropBottom = cy + dpToPx(25)
        // Vertical probe through the touch point, reaching 25dp above and below it
        val intersecting = areaRect.intersects(dropX, dropY, dropX, dropBottom)
        // The overlay background must be a GradientDrawable; any other drawable makes this cast
        // throw.
        val drawable = views.overlayArea.background as GradientDrawable

        // Only crossings change state; a touch that stays inside or stays outside reaches just the
        // visibility update below.
        if (intersecting && !owner.dragging) {
            owner.dragging = true
            val (offsetX, offsetY) = owner.dragOffset(event, v.height)
            views.itemView.animate()
                .translationX(offsetX)
                .translationY(offsetY)
                .setDuration(duration)
                .withStartAction {
                    views.itemView.background = owner.dragBackground
                }
                .withEndAction {
                    owner.toggleDragTransforms(enable = true)
                }
                .start()
            if (!immediate) views.container.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            // The stroke is 1dp wide and dashed, with 3dp dashes and 2dp gaps.
            drawable.setStroke(
                dpToPx(1),
                owner.context.getColor(R.color.white),
                dpToPx(3).toFloat(),
                dpToPx(2).toFloat()
            )
            views.overlayText.setTextColor(ContextCompat.getColor(owner.context, R.color.white))
            views.itemView.setLayer(ItemLayer.Layer, duration)
        } else if (!intersecting && owner.dragging) {
            owner.dragging = false
            val (offsetX, offsetY) = owner.dragOffset(event, v.height)
            views.itemView.animate()
                .translationX(offsetX)
                .translationY(offsetY)
                .setDuration(duration)
                .withStartAction {
                    views.itemView.background = owner.normalBackground
                }
                .withEndAction {
                    owner.toggleDragTransforms(enable = false)
                }
                .start()
            views.container.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            drawable.setStroke(
                dpToPx(1),
                owner.context.getColor(R.color.n500_old),
                dpToPx(3).toFloat(),
                dpToPx(2).toFloat()
            )
            views.overlayText.setTextColor(ContextCompat.getColor(owner.context, R.color.n500_old))
            views.itemView.setLayer(ItemLayer.Main, duration)
        }
        // This runs on every call, so selectedView follows owner.dragging after each check.
        owner.selectedView.visibility = if (owner.dragging) View.GONE else View.VISIBLE
    }
}
