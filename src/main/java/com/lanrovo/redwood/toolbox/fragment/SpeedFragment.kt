/*
 * Sets up a horizontally scrolling speed scale. Sizing needs the final width of the root view: if
 * it is already laid out, the label, the speed layout and view2 are resized at once and speed is
 * computed; otherwise this is deferred to a layout-change listener. Scroll changes on the scroll
 * view and touches on it go to listener objects that are handed this fragment, so the public
 * fields here are state those objects can reach. The scroll listener is added in onViewCreated and
 * removed in onDestroyView.
 */
package com.lanrovo.redwood.toolbox.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lanrovo.redwood.toolbox.view.SpeedLayout
import com.lanrovo.redwood.toolbox.view.SpeedView
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.toolbox.databinding.FragmentSpeedBinding
import app.toolbox.listeners.SpeedLayoutListener
import app.toolbox.viewmodel.ToolPageProvider
import app.toolbox.viewmodel.ToolViewModelResolver
import app.toolbox.listeners.SpeedScrollListener
import app.toolbox.listeners.SpeedTouchListener
import app.toolbox.viewmodel.ToolIdParameters

class SpeedFragment(
    toolId: Int
) : ToolFragment(toolId) {
    /**
     * Resolved lazily without locking on first access; declared as Any.
     */
    val viewModel: Any by lazy(
        LazyThreadSafetyMode.NONE,
        ToolViewModelResolver(this, ToolPageProvider(15, this), ToolIdParameters(toolId, 11), 10)
    )
    /**
     * Stays 1 until the width-based value is computed in onViewCreated.
     */
    var speed: Float = 1f
    /**
     * Built when the fragment is constructed, on that thread's looper; it throws
     * NullPointerException if that thread has no looper.
     */
    val handler = Handler(Looper.myLooper()!!)
    var isScrolling = false
    var isLayoutPending = false
    var snapOffset = 0f
    lateinit var binding: FragmentSpeedBinding
    var lastSpeed = -1f

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_speed, container, false)
        var missingId = R.id.currentSpeed
        val currentSpeed = ViewBindings.findChildViewById<TextView>(view, R.id.currentSpeed)
        if (currentSpeed != null) {
            missingId = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.scrollView)
            if (scrollView != null) {
                missingId = R.id.speedLayout
                val speedLayout = ViewBindings.findChildViewById<SpeedLayout>(view, R.id.speedLayout)
                if (speedLayout != null) {
                    missingId = R.id.view1
                    val view1 = ViewBindings.findChildViewById<View>(view, R.id.view1)
                    if (view1 != null) {
                        missingId = R.id.view2
                        val view2 = ViewBindings.findChildViewById<View>(view, R.id.view2)
                        if (view2 != null) {
                            val root = view as ConstraintLayout
                            binding = FragmentSpeedBinding(
                                root, currentSpeed, scrollView, speedLayout, view1, view2
                            )
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The scroll listener is removed after super, using the same instance added in
        // onViewCreated.
        super.onDestroyView()
        (binding.scrollView as HorizontalScrollView).viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Laid out with no pending layout request means view.width is already final.
        if (view.isLaidOut && !view.isLayoutRequested) {
            // The local scaleSize is the view width divided by SpeedView's scale truncated to an
            // Int; a scale below 1 truncates to 0 and throws ArithmeticException.
            val scaleSize = view.width /
                ((binding.speedLayout as SpeedLayout).binding.speedView as SpeedView).scaleSize.toInt()
            // Example with width 1080 and SpeedView scale 10.0: unit 108, currentSpeed and view2
            // get 540 − 108 = 432, speedLayout gets 216 + 1080 = 1296, and speed becomes 1080 / 8
            // = 135.0.
            binding.currentSpeed.layoutParams.width = view.width / 2 - scaleSize
            (binding.speedLayout as SpeedLayout).layoutParams.width = (scaleSize * 2) + view.width
            binding.view2.layoutParams.width = view.width / 2 - scaleSize

            // Layout params were changed in place, so each view must request a new layout for the
            // widths to take effect.
            binding.currentSpeed.requestLayout()
            (binding.speedLayout as SpeedLayout).requestLayout()
            binding.view2.requestLayout()
            speed = view.width.toFloat() /
                (((binding.speedLayout as SpeedLayout).binding.speedView as SpeedView).scaleSize - 2)
        } else {
            // The listener receives this fragment, so it can do the sizing once a layout has
            // happened.
            view.addOnLayoutChangeListener(SpeedLayoutListener(3, this))
        }

        (binding.scrollView as HorizontalScrollView).viewTreeObserver.addOnScrollChangedListener(scrollListener)
        (binding.scrollView as HorizontalScrollView).setOnTouchListener(SpeedTouchListener(4, this))
    }

    /**
     * Being a property initializer, this runs when the fragment is constructed, so it exists
     * before onViewCreated adds it and onDestroyView removes it.
     */
    val scrollListener = SpeedScrollListener(1, this)
}
