package app.ui.dispatch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.toolbox.FilterGroupItem
import app.toolbox.FilterItem
import com.google.android.material.slider.Slider
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import tools.SliderState

/** The filter panel's intensity slider: SliderChangeListener's case 0, moved out. */
class FilterIntensityListener(private val fragment: FilterFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Only user drags are forwarded, so setting the value in code does not feed back into the
        // view model.
        if (fromUser) {
            fragment.viewModel.setIntensity(value, fromUser)
        }
    }
}

/** Whether the intensity slider is held: ViewTouchListener's case 2, moved out. */
class FilterSliderTouchListener(private val fragment: FilterFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // Only DOWN and UP change the state; the slider still handles the gesture itself.
            MotionEvent.ACTION_DOWN -> fragment.sliderState = SliderState.Down
            MotionEvent.ACTION_UP -> fragment.sliderState = SliderState.Up
            else -> Unit
        }
        return false
    }
}

/** The panel's "Original": ClickDispatcher's case 8, moved out. The filter without a path is none. */
class OriginalFilterClickListener(private val fragment: FilterFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.groupFilter.value = FilterItem("", "Original", "", "", false)
    }
}

/**
 * The filter list's scroll: MultiScrollListener's case 1, moved out. While the list is scrolled by
 * hand, the group of the last filter shown becomes the group marked; a scroll started by a group's
 * tap (isScrollingToGroup) leaves the mark until the list stops.
 */
class FilterListScrollListener(private val fragment: FilterFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.isScrollingToGroup) return
        val lastVisibleItemPosition = fragment.layoutManager?.findLastVisibleItemPosition() ?: return
        val item = fragment.itemAdapter.currentList.getOrNull(lastVisibleItemPosition) ?: return
        val viewModel = fragment.viewModel
        val section = viewModel.groups.firstOrNull { it.name == item.groupName }
        // If no group matches the item's group name, the current selection stays.
        section?.let {
            viewModel.selection.value = FilterGroupItem(it.nameResource, it.name, true)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) fragment.isScrollingToGroup = false
    }
}
