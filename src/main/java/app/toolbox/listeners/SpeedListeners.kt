package app.toolbox.listeners

import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import app.toolbox.viewmodel.SpeedViewModel
import com.lanrovo.redwood.toolbox.fragment.SpeedFragment
import com.lanrovo.redwood.toolbox.view.SpeedLayout
import com.lanrovo.redwood.toolbox.view.SpeedView
import kotlin.math.roundToInt

/**
 * The speed scale laid out (layoutlisteners.ItemSelector's kind 3, as SpeedFragment waits for its
 * width): the room before and after the scale is half the page less a step, the scale two steps
 * more than the page, and a tenth of speed is [SpeedFragment.speed] pixels of scroll.
 */
class SpeedLayoutListener(val kind: Int, val fragment: SpeedFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)
        val binding = fragment.binding
        val scaleSize = (binding.speedLayout.binding.speedView as SpeedView).scaleSize
        val step = view.width / scaleSize.toInt()
        binding.currentSpeed.layoutParams.width = view.width / 2 - step
        binding.speedLayout.layoutParams.width = step * 2 + view.width
        binding.view2.layoutParams.width = view.width / 2 - step
        binding.currentSpeed.requestLayout()
        binding.speedLayout.requestLayout()
        binding.view2.requestLayout()
        fragment.speed = view.width.toFloat() / (scaleSize - 2)
    }
}

/**
 * The speed scale scrolled (the merged app.ui.dispatch.ScrollChangeListener, its kind 1): the
 * speed under the centre, in steps of 0.1 from 0.1, goes to the view model; once the scroll rests
 * for 50 ms it snaps onto that step.
 */
class SpeedScrollListener(val kind: Int, val fragment: SpeedFragment) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        if (fragment.speed <= 0f) return
        val scrollView = fragment.binding.scrollView
        val offset = scrollView.scrollX / fragment.speed
        // Example: offset 4.6 gives round(5.6) = 6, so speed 0.6.
        val speed = (offset + 1).roundToInt() / 10f
        fragment.snapOffset = (10 * speed - 1) * fragment.speed
        fragment.handler.removeCallbacksAndMessages(null)
        if (!fragment.isScrolling) {
            fragment.handler.postDelayed({ scrollView.smoothScrollTo(fragment.snapOffset.roundToInt(), 0) }, 50)
        }
        fragment.binding.currentSpeed.text = "${speed}x"
        (fragment.viewModel as SpeedViewModel).speed.value = speed
    }
}

/** The speed scale touched (the merged app.callback.ViewTouchListener's kind 4): a release snaps it. */
class SpeedTouchListener(val kind: Int, val fragment: SpeedFragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> fragment.isScrolling = true
            MotionEvent.ACTION_UP -> {
                fragment.isScrolling = false
                fragment.binding.scrollView.smoothScrollTo(fragment.snapOffset.roundToInt(), 0)
            }
            MotionEvent.ACTION_CANCEL -> fragment.isScrolling = false
            else -> Unit
        }
        return false
    }
}
