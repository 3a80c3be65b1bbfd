package app.ui.dispatch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.toolbox.TransitionItem
import com.google.android.material.slider.Slider
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import toolbox.TransitionDirection

/** A transition tapped: LambdaDispatcher's case 22, moved out. It is set, and the list scrolls to it. */
class TransitionItemClickListener(private val fragment: TransitionFragment) : (TransitionItem, Int) -> Unit {
    override fun invoke(item: TransitionItem, position: Int) {
        // Lines are ignored.
        val type = item.type ?: return
        fragment.viewModel.transitionType.value = type
        fragment.binding.transitionRecycler.smoothScrollToPosition(position)
    }
}

/** The length slider: SliderChangeListener's case 4, moved out. */
class TransitionSliderListener(private val fragment: TransitionFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            fragment.viewModel.sliderValue.value = value
        }
    }
}

/** Whether the length slider is held: ViewTouchListener's case 5, moved out. */
class TransitionSliderTouchListener(private val fragment: TransitionFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> fragment.direction = TransitionDirection.Down
            MotionEvent.ACTION_UP -> fragment.direction = TransitionDirection.Up
            else -> Unit
        }
        return false
    }
}

/**
 * The transitions list's scroll: MultiScrollListener's case 3, moved out. The tab of the group of
 * the first transition wholly shown is marked.
 */
class TransitionListScrollListener(private val fragment: TransitionFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val currentVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        // No item wholly shown gives NO_POSITION (-1): the basic tab.
        val basic = currentVisibleItem < fragment.viewModel.basicTransitions.size
        val defaultColor = fragment.effectsTabLazy.value
        fragment.binding.basicTab.setTextColor(defaultColor)
        fragment.binding.effectsTab.setTextColor(defaultColor)
        (if (basic) fragment.binding.basicTab else fragment.binding.effectsTab).setTextColor(fragment.basicTabLazy.value)
    }
}
