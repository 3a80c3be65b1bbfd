/*
 * Single-use layout listener whose integer mode picks what runs once the view has been laid out.
 * Mode 0 aligns the overlay area and its label with the scrolled content, mode 1 starts
 * auto-scrolling, and any other value scrolls at the edge, refreshes the overlay layout and
 * schedules auto-scroll. Every branch unregisters the listener first, so each registration runs
 * once.
 */
package app.reorder

import android.view.View
import android.widget.FrameLayout

class OverlayLayoutListener(
    private val owner: ReorderView,
    private val mode: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (mode) {
            // Aligns the overlay area and its label with the scrolled content
            0 -> {
                view.removeOnLayoutChangeListener(this)
                // For example, a scrollView translationX of 40 and a scrollX of 100 place the
                // overlay at -60.
                owner.views.overlayArea.translationX = owner.views.scrollView.translationX - owner.views.scrollView.scrollX
                with(owner.views.overlayArea) {
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.width = owner.contentWidth
                    layoutParams = params
                }
                owner.views.overlayText.x = maxOf(owner.views.scrollView.translationX, 0f) + owner.labelOffset
                val left = maxOf(0f, owner.views.scrollView.translationX)
                // The label ends at the overlay's right edge, capped at the screen width. For
                // example, with screen 1080, contentWidth 2000, overlay at -60, left 40 and
                // labelOffset 16, the width is 1080 - 40 - 16 = 1024.
                val width = minOf(owner.screenWidth.toFloat(), owner.views.overlayArea.translationX + owner.contentWidth) - left - owner.labelOffset
                val overlayText = owner.views.overlayText
                val textParams = overlayText.layoutParams
                textParams.width = width.toInt()
                overlayText.layoutParams = textParams
            }

            1 -> {
                view.removeOnLayoutChangeListener(this)
                owner.autoScroll()
            }

            else -> {
                view.removeOnLayoutChangeListener(this)
                owner.scrollAtEdge()
                owner.updateOverlayLayout()
                owner.scheduleAutoScroll()
            }
        }
    }
}
