/*
 * Dispatches RecyclerView scroll events to per-screen behaviour chosen by an integer kind, casting
 * the shared generic target to the type that kind expects. onScrollStateChanged reacts to idle or
 * drag transitions for kinds 1, 2 and 7, while onScrolled handles kinds 0 through 6 and treats any
 * other kind as a GiphySearchView. Some kinds split work between the two callbacks: kind 1 syncs
 * the filter section on scroll only while isDragging is false, and the idle transition clears that
 * flag. Kind 2 gives haptic feedback as the snapped font changes and commits the selection to the
 * view model once scrolling stops.
 */
package app.delegate

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.compose.GiphySearchView
import app.media.compose.setMediaPickerTouchable
import app.media.compose.setMediaPickerUntouchable
import com.giphy.sdk.ui.views.GiphyGridView
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import com.lanrovo.redwood.toolbox.fragment.FontFragment
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import com.lanrovo.redwood.toolbox.model.FontResponse
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.jalvomex.R
import toolbox.FilterItem
import filters.FilterSectionItem
import screenlist.HeaderViewHolder
import tracking.ScrollTracker
import viewmodel.TransitionCategory

/**
 * kind selects the branch in both callbacks, and target must be an instance of the type that
 * branch casts to, or the cast throws ClassCastException.
 */
class MultiScrollListener<T> (val kind: Int, val target: T): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(kind) {
            1 -> {
                val target = this.target as FilterFragment
                // Clearing the flag at rest lets the kind 1 branch of onScrolled resume publishing
                // the visible filter section.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    target.isDragging = false
                }
            }
            2 -> {
                val target = this.target as FontFragment
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        // Only the snapped view at rest is committed to the view model; while
                        // scrolling, onScrolled merely tracks selectedPosition.
                        val position = target.snapHelper.findSnapView(layoutManager)
                        position?.let {
                            val fontResponse =
                                target.adapter.currentList[RecyclerView.LayoutManager.L(it)] as FontResponse
                            target.viewModel.updateFontSelection(fontResponse)
                        }
                    }
                }
            }
            7 -> {
                val target = this.target as GiphySearchView
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { // dragging
                    // Starting a drag dismisses the search keyboard; searchBar may be null, in
                    // which case nothing happens.
                    target.searchBar?.hideKeyboard()
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) { // stopped scrolling
                    val y = recyclerView.computeVerticalScrollOffset()
                    // The picker becomes touchable again only near the top, e.g. threshold 200 and
                    // offset 150 gives touchable, offset 250 leaves it unchanged.
                    if (y < target.showMediaScrollThreshold) target.setMediaPickerTouchable()
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when(kind){
            0 -> {
                val target = this.target as SoundsScreenState
                val horizontalScrollOffset =
                    recyclerView.computeHorizontalScrollOffset()
                val verticalScrollOffset =
                    recyclerView.computeVerticalScrollOffset()
                val verticalScrollRange =
                    target.recyclerView.computeVerticalScrollRange()
                // A vertical bar is needed only when content is taller than the view and the view
                // is at least minimumRange tall, e.g. height 1000, range 3000, minimum 100 gives
                // true.
                target.needVerticalScrollbar = verticalScrollRange - target.recyclerViewHeight > 0 &&
                        target.recyclerViewHeight >= target.minimumRange
                val horizontalScrollRange =
                    target.recyclerView.computeHorizontalScrollRange()
                target.needHorizontalScrollbar = horizontalScrollRange - target.recyclerViewWidth > 0 &&
                        target.recyclerViewWidth >= target.minimumRange
                if (target.needVerticalScrollbar || target.needHorizontalScrollbar) {
                    if (target.needVerticalScrollbar) {
                        val height = target.recyclerViewHeight.toFloat()
                        // Maps the midpoint of the visible window into the track: height 1000,
                        // offset 500, range 3000 gives (500 + 500) * 1000 / 3000 = 333.
                        target.verticalThumbCenterY = ((height / 2.0f + verticalScrollOffset) * height / verticalScrollRange).toInt()
                        // Thumb length is the visible fraction of the content, capped at the view
                        // size: 1000 * 1000 / 3000 = 333 with integer division.
                        target.verticalThumbHeight = Math.min(
                            target.recyclerViewHeight,
                            target.recyclerViewHeight * target.recyclerViewHeight / verticalScrollRange
                        )
                    }
                    if (target.needHorizontalScrollbar) {
                        val width = target.recyclerViewWidth.toFloat()
                        target.horizontalThumbCenterX = ((width / 2.0f + horizontalScrollOffset) * width / horizontalScrollRange).toInt()
                        target.horizontalThumbWidth = Math.min(
                            target.recyclerViewWidth,
                            target.recyclerViewWidth * target.recyclerViewWidth / horizontalScrollRange
                        )
                    }
                    // Only states 0 and 1 are moved to 1; any other state is left as it is while
                    // bars are needed.
                    if (target.state == 0 || target.state == 1) {
                        target.changeState(1)
                    }
                } else if (target.state != 0) {
                    // With no bar needed, any non-zero state returns to 0.
                    target.changeState(0)
                }
            }
            1 -> {
                val target = this.target as FilterFragment
                // Section syncing is skipped while a drag is in progress, until the idle
                // transition clears the flag.
                if (!target.isDragging) {
                    val position = target.itemLayoutManager.V0()
                    // getOrNull and the safe cast give a null group name instead of throwing when
                    // the position is outside the list or the item is not a FilterItem.
                    val groupName = (target.itemAdapter.currentList.getOrNull(position) as? FilterItem)?.groupName
                    val filterIntensityViewModel = target.viewModel
                    val filterSection =
                        filterIntensityViewModel.filterRepository.store.sections.value
                            .firstOrNull { it.name == groupName }
                    filterSection?.let {
                        val filterSectionItem = FilterSectionItem(
                            it.id,
                            it.name,
                            true
                        )
                        // Publishes the section matching the first visible item's group, flagged
                        // true, to the shared filter state.
                        filterIntensityViewModel.filterState.value = filterSectionItem
                    }
                }
            }
            2 -> {
                val target = this.target as FontFragment
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                if (layoutManager != null) {
                    val position: View? = target.snapHelper.findSnapView(layoutManager)
                    position?.let {
                        val newSelected = target.adapter.currentList.get(
                            RecyclerView.LayoutManager.L(it)
                        ) as FontResponse
                        // selectedPosition holds a font id, so feedback fires once per change of
                        // snapped font rather than on every scroll event.
                        if (newSelected.id != target.selectedPosition) {
                            target.binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                            target.selectedPosition = newSelected.id
                        }
                    }
                }
            }
            3 -> {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val target = this.target as TransitionFragment
                val colorSelected = target.basicHolder.value
                val viewModel = target.viewModel
                val firstVisibleItemView =
                    linearLayoutManager.X0(0, linearLayoutManager.w(), true, false)
                val visibleItemPosition =
                    if (firstVisibleItemView == null) -1 else RecyclerView.LayoutManager.L(
                        firstVisibleItemView
                    )
                // Positions below the basic list size belong to Basic, e.g. with 12 basic
                // transitions position 12 is Effects; a missing view gives -1, which also selects
                // Basic.
                val screenType = if (visibleItemPosition < viewModel.basicTransitions.size)
                    TransitionCategory.Basic
                else
                    TransitionCategory.Effects
                // Both tabs are reset to the basicHolder colour first so that only the active tab
                // ends up with the selectedPosition colour.
                target.binding.basicTab.setTextColor(colorSelected)
                target.binding.effectsTab.setTextColor(colorSelected)
                val textView = when (screenType) {
                    TransitionCategory.Basic -> target.binding.basicTab
                    TransitionCategory.Effects -> target.binding.effectsTab
                }
                textView.setTextColor(target.selectedPosition.value)
            }
            4 -> {
                val target = this.target as ScrollTracker
                // This kind ignores the deltas and leaves all work to the tracker.
                target.update()
            }
            5 -> {
                val target = this.target as GiphyGridView
                // Forwards the step dy together with the absolute vertical offset; searchCallback
                // may be null, in which case nothing is sent.
                target.searchCallback?.didScroll(dy, recyclerView.computeVerticalScrollOffset())
            }
            6 -> {
                val target = this.target as ScreenListFragment
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val layoutManager = recyclerView.layoutManager
                    val firstVisibleItem =
                        (layoutManager as LinearLayoutManager).V0()
                    val holder = recyclerView.J(firstVisibleItem, false)
                    // isInitialized acts as a shown flag here, so the hide or show animation runs
                    // once per transition between the header and other items being first, not on
                    // every scroll event.
                    if (holder is HeaderViewHolder) {
                        if (target.isInitialized) {
                            target.isInitialized = false
                            val binding = target.binding
                            val addSceneButton = binding.addSceneButton
                            // The animation is started before the view is set to GONE so the
                            // slide-down is still played.
                            val anim: Animation = AnimationUtils.loadAnimation(target.l0(), R.anim.godown);
                            addSceneButton.startAnimation(anim)
                            addSceneButton.setVisibility(View.GONE)
                        }
                    } else {
                        // Any first item other than the header brings the button back with the
                        // upward animation.
                        if (!target.isInitialized) {
                            target.isInitialized = true
                            val binding = target.binding
                            val addSceneButton = binding.addSceneButton
                            val anim: Animation = AnimationUtils.loadAnimation(target.l0(), R.anim.goup);
                            addSceneButton.startAnimation(anim)
                            addSceneButton.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
            else -> {
                val y = recyclerView.computeVerticalScrollOffset()
                val target = this.target as GiphySearchView
                // Near the top, touchability returns only once the list is settling or idle;
                // otherwise the picker is made untouchable unless the settings keep it always
                // touchable.
                if (y < target.showMediaScrollThreshold  && (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING  || recyclerView.scrollState ==  RecyclerView.SCROLL_STATE_IDLE)) target.setMediaPickerTouchable()
                else if (!target.giphySettings.mediaPickerAlwaysTouchable) target.setMediaPickerUntouchable()
            }
        }
    }
}
