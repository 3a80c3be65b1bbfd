/*
 * Dispatches RecyclerView scroll callbacks to one of several behaviors chosen by the integer kind,
 * casting target to the type that behavior needs. onScrolled covers kinds 0 to 6 explicitly and
 * sends every other kind to a Giphy media view branch. onScrollStateChanged reacts only for kinds
 * 1, 2 and 7, so those kinds split their work between scrolling and settling. Several branches
 * keep state on their target across calls to avoid repeated work.
 */
package ui.scroll

import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionHandler
import app.audioeffects.TransitionTab
import app.coroutines5.LoadingItemViewHolder
import app.toolbox.FilterGroupItem
import app.util5.AppHelpers
import app.util5.GiphyMediaView
import com.giphy.sdk.ui.views.GiphyGridView
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import com.lanrovo.redwood.toolbox.fragment.FontFragment
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.flow.update

/**
 * kind and target must agree: a target of the wrong type fails with a ClassCastException on the
 * first callback that casts it.
 */
class MultiScrollListener(
    val kind: Int,
    val target: Any,
) : ScrollListener() {
    /**
     * Only kind 6 reads dy, and dx is never used.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                // Recomputes which scrollbars are needed and where their thumbs sit
                val view = target as FadeAnimator
                val horizontalOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalOffset = recyclerView.computeVerticalScrollOffset()
                val minimumRange = view.scrollbarMinimumRange
                val verticalRange = view.recyclerView.computeVerticalScrollRange()
                val height = view.recyclerViewHeight
                // A bar is needed only when content exceeds the viewport and the viewport reaches
                // scrollbarMinimumRange. For example, range 2000, height 800 and minimum 500 give
                // true, but height 400 with minimum 500 gives false.
                view.needVerticalScrollbar = verticalRange - height > 0 && height >= minimumRange
                val horizontalRange = view.recyclerView.computeHorizontalScrollRange()
                val width = view.recyclerViewWidth
                val needHorizontal = horizontalRange - width > 0 && width >= minimumRange
                view.needHorizontalScrollbar = needHorizontal
                val needVertical = view.needVerticalScrollbar
                // With no bar needed, state goes to 0 only if it is not already 0.
                if (!needVertical && !needHorizontal) {
                    if (view.state != 0) {
                        view.updateState(0)
                    }
                } else {
                    if (needVertical) {
                        val size = height.toFloat()
                        // The thumb center scales the viewport's midpoint plus the offset by
                        // height over range. For example, height 800, offset 600 and range 2000
                        // give (400 + 600) * 800 / 2000 = 400.
                        view.verticalThumbCenterY =
                            ((size / 2.0f + verticalOffset) * size / verticalRange).toInt()
                        // Thumb length uses integer division: 800 * 800 / 2000 = 320.
                        view.verticalThumbHeight = minOf(height, height * height / verticalRange)
                    }
                    // The horizontal axis uses the same formulas. For example, width 400, offset 0
                    // and range 1200 give center 66 after truncation and thumb width 133.
                    if (view.needHorizontalScrollbar) {
                        val size = width.toFloat()
                        view.horizontalThumbCenterX =
                            ((size / 2.0f + horizontalOffset) * size / horizontalRange).toInt()
                        view.horizontalThumbWidth = minOf(width, width * width / horizontalRange)
                    }
                    val state = view.state
                    // Only states 0 and 1 move to 1; any other state is left untouched by
                    // scrolling.
                    if (state == 0 || state == 1) {
                        view.updateState(1)
                    }
                }
            }
            1 -> {
                val fragment = target as FilterFragment
                // While unusedFlag is set, scroll events do not change the selection;
                // onScrollStateChanged clears the flag once scrolling goes idle.
                if (fragment.unusedFlag) {
                    return
                }
                val lastVisibleItemPosition = fragment.itemLayoutManager.V0()
                // The returned position indexes the adapter's current list directly, and the
                // item's group name is then looked up among the view model's groups.
                val item = fragment.itemAdapter.differ.currentList[lastVisibleItemPosition]
                val filterSection = item.groupName
                val viewModel = fragment.viewModel
                val groups = viewModel.filter.source.groups.value
                val section = groups.firstOrNull { it.name == filterSection }
                // If no group has that name, the selection stays unchanged. Otherwise a fresh
                // FilterGroupItem is assigned on every such scroll event.
                section?.let {
                    val title = FilterGroupItem(it.nameResource, it.name, true)
                    viewModel.selection.value = title
                }
            }
            2 -> {
                val fragment = target as FontFragment
                // Nothing happens without a layout manager or a snap view.
                recyclerView.layoutManager?.let { layoutManager ->
                    val snapView = fragment.snapHelper.findSnapView(layoutManager)
                    if (snapView != null) {
                        val snapPosition = RecyclerView.LayoutManager.L(snapView)
                        val currentText = fragment.adapter.differ.currentList[snapPosition]
                        // Haptic feedback fires and selectedFontId changes only when the snapped
                        // font differs from the stored one, so feedback fires once for each new
                        // font.
                        if (currentText.id != fragment.selectedFontId) {
                            fragment.binding.root.performHapticFeedback(6)
                            fragment.selectedFontId = currentText.id
                        }
                    }
                }
            }
            3 -> {
                // Highlights the tab that matches the first completely visible item
                val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val fragment = target as TransitionFragment
                // effectsTabLazy supplies the color both tabs are reset to, and basicTabLazy the
                // color of whichever tab is highlighted.
                val defaultColor = fragment.effectsTabLazy
                val viewModel = fragment.viewModel
                val firstVisibleView = layoutManager.X0(
                    0,
                    layoutManager.w(),
                    true,
                    false,
                )
                // Without such a view the position is NO_POSITION, which is below
                // basicTransitions.size and so selects Basic.
                val currentVisibleItem = firstVisibleView?.let {
                    RecyclerView.LayoutManager.L(it)
                } ?: RecyclerView.NO_POSITION
                // The split relies on basic transitions coming first. For example, with 10 basic
                // transitions, position 9 maps to Basic and position 10 to Effects.
                val transitionTab = if (currentVisibleItem < viewModel.basicTransitions.size) {
                    TransitionTab.Basic
                } else {
                    TransitionTab.Effects
                }
                // Both tabs are reset before one is recolored, so exactly one stays highlighted.
                fragment.binding.basicTab.setTextColor(defaultColor.value)
                fragment.binding.effectsTab.setTextColor(defaultColor.value)
                when (transitionTab) {
                    TransitionTab.Basic -> fragment.binding.basicTab.setTextColor(fragment.basicTabLazy.value)
                    TransitionTab.Effects -> fragment.binding.effectsTab.setTextColor(fragment.basicTabLazy.value)
                }
            }
            4 -> {
                val actionHandler = target as ActionHandler
                // No scroll data is forwarded; the handler only learns that a scroll happened.
                actionHandler.onListScrolled()
            }
            5 -> {
                val fragment = target as ScreenListFragment
                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                // Layout managers other than LinearLayoutManager are ignored.
                if (linearLayoutManager != null) {
                    val firstVisibleItemPosition = linearLayoutManager.V0()
                    val viewHolder = recyclerView.J(firstVisibleItemPosition, false)
                    if (viewHolder is LoadingItemViewHolder) {
                        // isDirty is true while the panel is shown. A loading item at the top
                        // hides the panel with godown, and any other item shows it with goup. Each
                        // side acts only on a change, so an animation plays once per switch.
                        if (fragment.isDirty) {
                            fragment.isDirty = false
                            val topLayout = fragment.binding19.panel
                            val animation =
                                AnimationUtils.loadAnimation(fragment.l0(), R.anim.godown)
                            topLayout.startAnimation(animation)
                            topLayout.visibility = View.GONE
                        }
                    } else {
                        if (fragment.isDirty.not()) {
                            fragment.isDirty = true
                            val topLayout = fragment.binding19.panel
                            val animation =
                                AnimationUtils.loadAnimation(fragment.l0(), R.anim.goup)
                            topLayout.startAnimation(animation)
                            topLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }
            6 -> {
                val layout = target as GiphyGridView
                // With no search callback set, the event is dropped; otherwise the callback gets
                // dy and the total vertical offset.
                layout.searchCallback?.didScroll(dy, recyclerView.computeVerticalScrollOffset())
            }
            else -> {
                // Reached for kind 7 and any other unlisted kind.
                val scrollOffset = recyclerView.computeVerticalScrollOffset()
                val view = target as GiphyMediaView
                val isAtThreshold = scrollOffset < view.showMediaScrollThreshold
                // Suggestions refresh only below the threshold while the list is settling or idle.
                // In every other case they are hidden unless keepSuggestionsOnScroll is set. For
                // example, offset 10 under threshold 50 while dragging hides them.
                if (isAtThreshold && (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING || recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE)) {
                    AppHelpers.updateSuggestionsVisibility(view)
                } else if (!view.giphySettings.keepSuggestionsOnScroll) {
                    AppHelpers.hideSuggestions(view)
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            1 -> {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val fragment = target as FilterFragment
                    fragment.unusedFlag = false
                }
            }
            2 -> {
                val fragment = target as FontFragment
                // On idle, the snapped item is written into the view model's search query,
                // replacing its value.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        val snapView = fragment.snapHelper.findSnapView(layoutManager)
                        if (snapView != null) {
                            val snapPosition = RecyclerView.LayoutManager.L(snapView)
                            val currentText = fragment.adapter.differ.currentList[snapPosition]
                            val viewModel = fragment.viewModel.value
                            viewModel.searchQuery.update { currentText }
                        }
                    }
                }
            }
            7 -> {
                val view = target as GiphyMediaView
                // Dragging collapses the search bar if one is present, and going idle near the top
                // refreshes suggestions, but nothing in this branch hides them.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    view.searchBar?.collapse()
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.computeVerticalScrollOffset() < view.showMediaScrollThreshold) {
                        AppHelpers.updateSuggestionsVisibility(view)
                    }
                }
            }
        }
    }
}
