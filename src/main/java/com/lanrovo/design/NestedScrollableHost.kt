package com.lanrovo.design

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Layout to wrap a scrollable component inside a ViewPager2. Provided as a solution to the problem
 * where pages of ViewPager2 have nested scrollable elements that scroll in the same direction as
 * ViewPager2. The scrollable element needs to be the immediate and only child of this host layout.
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context,
    attrs, 0) {

    /**
     * Minimum finger travel, scaled for screen density, before a move counts as a drag and a
     * decision is made about who owns the gesture.
     */
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var touchStartX = 0f
    var touchStartY = 0f
    /**
     * Walks up the ancestors to the nearest ViewPager2. Returns null if there is none, and then
     * touch handling falls through to the default.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null

    /**
     * Orientation 0 is horizontal and 1 is vertical; any other value throws. The delta is the
     * finger movement, so its sign is inverted to get a scroll direction: a positive delta (finger
     * moving right or down) asks whether the child can scroll back toward its start (-1).
     */
    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        getParentViewPager()?.let { parentViewPager ->
            val orientation = parentViewPager.orientation
            // Probes both directions. If the child cannot scroll along the pager axis at all, the
            // ViewPager2 keeps the gesture.
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
                // Child cannot scroll in the direction the ViewPager2 can
                return super.onInterceptTouchEvent(e)
            }

            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = e.x
                    touchStartY = e.y
                    // Disallow ViewPager2 to intercept this event, it will be re-enabled if needed
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - touchStartX
                    val dy = e.y - touchStartY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    // The component along the pager axis is halved, so the pager's axis only wins
                    // if its movement is at least twice the cross-axis movement. Example for a
                    // horizontal pager with slop 8: dx=20 and dy=6 give 10 vs 6, which passes the
                    // slop, and horizontal dominates, so the child is checked.
                    val dxScaled = dx.absoluteValue * if (isVpHorizontal) 0.5f else 1f
                    val dyScaled = dy.absoluteValue * if (isVpHorizontal) 1f else 0.5f
                    val touchSlopFloat = touchSlop.toFloat()
                    // Below the slop nothing changes, and the parent stays blocked from
                    // ACTION_DOWN.
                    if (dxScaled > touchSlopFloat || dyScaled > touchSlopFloat) {
                        if (isVpHorizontal == (dyScaled > dxScaled)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Movement along the pager axis: the child keeps it only while it can
                            // still scroll that way. At its edge, the pager is allowed to take
                            // over.
                            if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
        // This view never intercepts by itself. It only steers the parent through
        // requestDisallowInterceptTouchEvent.
        return super.onInterceptTouchEvent(e)
    }
}
