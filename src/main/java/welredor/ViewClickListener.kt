/*
 * Serves as one OnClickListener for many unrelated screens. The mode, fixed at construction, picks
 * a branch in onClick, and target is cast to the type that branch needs, so a mode paired with the
 * wrong target fails with ClassCastException only when the view is clicked. Most branches act on
 * target and ignore the clicked view, while mode 8 also reads the view's tag. Any mode outside 0
 * to 14 falls to the media picker reset branch.
 */
package welredor

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import anim.ViewAnimations
import app.templates.binding.DialogBinding
import app.timeline.NamedFlag
import app.timeline.TextContent2
import app.util.BottomSheetUtils
import callbacks.TimelineLayerCallback
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.lanrovo.design.view.Switcher
import com.lanrovo.redwood.media.MediaSelectionActivity
import com.lanrovo.redwood.sticker.StickerFragment
import com.lanrovo.templates.ui.view.CategoryFilterView
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreenSearchFragment
import com.lanrovo.videoeditor.ui.screen.single.MediaLibraryFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.screen.single.TextPositionFragment
import com.lanrovo.videoeditor.ui.simple.SlidesAddTextDialog
import com.lanrovo.jalvomex.R
import contextmenu.TransitionItem
import app.timeline2.LayerItemView
import mediapicker.MediaPickerState
import widgets.ActionPopupWindow
import widgets.LayerClickHandler
import app.media.picker.MediaSelectorView

/**
 * Click listener dispatcher with type-based routing
 *
 * Uses integer mode field for dispatch; [target] is the object the selected handler works on.
 */
class ViewClickListener(
    val mode: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            // Mode 0: clear the scene search field
            0 -> (target as PluggableScreenSearchFragment).binding.searchSceneET.setText("")

            // Mode 1: run the item's action
            1 -> {
                val transitionItem = target as TransitionItem
                transitionItem.action.invoke()
            }

            // Mode 2: media library preview
            2 -> {
                val fragment = target as MediaLibraryFragment
                fragment.viewModel.value.emitPreview(null, fragment.args.value, 0, 0)
            }

            // Mode 3: back navigation
            3 -> (target as ScreenEditFragment).requireActivity().onBackPressed()

            // Mode 4: text position export
            4 -> {
                val textPositionFragment = target as TextPositionFragment
                val exportViewModel = textPositionFragment.exportViewModel
                exportViewModel.startExport(5)
            }

            // Mode 5: Category filter — panel expand/collapse with animation
            5 -> {
                val categoryFilterView = target as CategoryFilterView
                if (categoryFilterView.isExpanded) {
                    categoryFilterView.collapse()
                } else {
                    // isExpanded is set before the animation starts, so a click during the 300 ms
                    // expansion takes the collapse path. Expanding also shows the container, swaps
                    // the arrow to the up icon and scrolls the list back to the first item.
                    categoryFilterView.isExpanded = true
                    val panel = categoryFilterView.controlPanel
                    ViewAnimations.expandViewHeight(panel.recyclerView as RecyclerView, 300L)
                    panel.container.visibility = View.VISIBLE
                    (panel.arrowIcon as ImageView).setImageResource(R.drawable.ic_arrow_up)
                    (panel.recyclerView as RecyclerView).scrollToPosition(0)
                }
            }

            // Mode 6: clear the slide text input
            6 -> {
                val dialog = target as SlidesAddTextDialog
                (dialog.binding.mainView as EditText).setText("")
            }

            // Mode 7: clear the title input
            7 -> {
                val binding = target as DialogBinding
                (binding.titleText as TextInputEditText).setText("")
            }

            // Mode 8: media type select
            8 -> {
                val view = target as MediaSelectorView

                // The clicked view must carry a GPHContentType in its tag; a null or differently
                // typed tag makes the cast throw.
                val config = v.tag as GPHContentType
                view.gphContentType = config

                // Called after gphContentType is set, so anything onTypeSelected reads from it
                // already sees the clicked type.
                view.onTypeSelected(view.currentType)
            }

            // Mode 9: plain callback
            9 -> {
                val oldHandler = target as Function0<Unit>
                oldHandler.invoke()
            }

            // Mode 10: GIF dialog dismiss
            10 -> (target as GiphyDialogFragment).dismiss()

            // Mode 11: popup dismiss
            11 -> (target as ActionPopupWindow).dismiss()

            // Mode 12: sticker bottom sheet
            12 -> {
                val fragment: StickerFragment = target as StickerFragment
                val categoryAdapter = fragment.categoryAdapter
                // Without a category adapter the click does nothing.
                if (categoryAdapter != null) {
                    BottomSheetUtils.updateState(categoryAdapter.sheetHost.behavior)
                }
            }

            // Mode 13: Layer item click — z-order lookup, context menu and item click
            13 -> {
                val itemView = target as LayerItemView
                val listener = itemView.listener

                // With no listener the whole branch is skipped, so there is no context menu and no
                // item click.
                if (listener != null) {
                    val layerLayout = (listener as LayerClickHandler).layerLayout

                    // Throws NoSuchElementException if the id is missing from layerLayout.items;
                    // the same holds for each child view looked up below.
                    val item = layerLayout.items.first { it.id == itemView.timelineItemId }
                    val content = item.content
                    val zIndex = item.zIndex
                    val isFlag = content is NamedFlag

                    val isLastZIndex: Boolean
                    val isFirstZIndex: Boolean

                    // Flag content is never reported as top or bottom layer
                    if (!isFlag) {
                        val binding = layerLayout.binding
                        // Every child of both containers is cast to LayerItemView, so any other
                        // child type throws ClassCastException.
                        val subLayers = (binding.primaryContainer as FrameLayout).children
                            .map { it as LayerItemView }
                            .toList()
                            .plus(
                                (binding.secondaryContainer as FrameLayout).children
                                    .map { it as LayerItemView }
                                    .toList()
                            )

                        // z-indexes of layers overlapping this item in time
                        val intersectedZIndexes = subLayers.map { layerView ->
                            layerLayout.items.first { it.id == layerView.timelineItemId }
                        }.filter { other ->
                            other.start < item.start && other.end > item.start ||
                                    other.start < item.end && other.end > item.end ||
                                    other.start >= item.start && other.end <= item.end
                        }.map { it.zIndex }

                        // The filter keeps layers that cover the item's start, cover its end or
                        // lie inside it. For an item spanning 2 to 5, layers 1 to 3, 4 to 7 and 3
                        // to 4 are kept, while 5 to 8 only touches it and is left out. The item
                        // itself passes the third test, but the strict comparisons here ignore its
                        // own zIndex. With zIndex 2 and overlapping zIndexes {1, 2}, isLastZIndex
                        // is true and isFirstZIndex is false; with no other overlaps, both are
                        // true.
                        isLastZIndex = intersectedZIndexes.firstOrNull { it > zIndex } == null
                        isFirstZIndex = intersectedZIndexes.firstOrNull { it < zIndex } == null
                    } else {
                        isLastZIndex = false
                        isFirstZIndex = false
                    }

                    val layerListener = layerLayout.listener
                    if (layerListener != null) {
                        val timelineView = (layerListener as TimelineLayerCallback).timelineView
                        val itemId = item.id
                        // True when the item ends before the last main-track item ends; last()
                        // throws NoSuchElementException if mainTrackItems is empty.
                        val endsBeforeMainTrack = item.end < timelineView.mainTrackItems.last().end
                        val onActivateContextMenu = timelineView.onActivateContextMenu
                        // isMediaItem and isTextItem exclude each other: text content counts only
                        // as text, flags count as neither, and all other content counts as media.
                        onActivateContextMenu?.invoke(
                            itemId,
                            itemView,
                            timelineView.createContextMenuConfig(
                                itemId,
                                isLastZIndex,
                                isFirstZIndex,
                                endsBeforeMainTrack = endsBeforeMainTrack,
                                isMediaItem = !isFlag && content !is TextContent2,
                                isTextItem = content is TextContent2
                            )
                        )
                    }

                    // The item click is sent only when the item's root view is not VISIBLE, and it
                    // comes after the context menu step above.
                    if ((itemView.binding.root as FrameLayout).visibility != View.VISIBLE) {
                        val clickListener = layerLayout.listener
                        if (clickListener != null) {
                            (clickListener as TimelineLayerCallback).timelineView.onItemClick
                                .invoke(itemView.timelineItemId)
                        }
                    }
                }
            }

            // Mode 14: switcher toggle + user callback
            14 -> {
                val switcher = target as Switcher

                // The new state is computed from isOn before it is written, so the callback gets
                // the value just set; with no callback, the switch still toggles.
                val isChecked = !switcher.isOn

                switcher.isOn = isChecked

                val onCheckedChange = switcher.onCheckedChange

                onCheckedChange?.invoke(isChecked)
            }

            // Other modes: cancel the media picker job and reset its state
            else -> (target as MediaSelectionActivity)
                .viewModel.value
                .let {
                    // A missing job is skipped, and the state is then reset to MediaPickerState
                    // whether or not a job was running.
                    it.job?.cancel()
                    it._state.value = MediaPickerState
                }
        }
    }
}
