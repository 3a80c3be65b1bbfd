/*
 * Routes untyped two-argument timeline callbacks to the redwood fragment, casting both arguments
 * according to the id fixed at construction. Id 0 returns a frame for a position and duration. Id
 * 1 forwards position changes. Ids 2 and 3 request moves of main-track items; on a press, id 3
 * first re-adds an image item and computes its target index. Id 4 and any other id apply a trim
 * edit and hide the trim hint. Every branch except id 0 returns Unit, and an argument of the wrong
 * type throws ClassCastException.
 */
package app.redwood

import android.view.MotionEvent
import android.view.View
import app.timeline.AudioLayer
import app.timeline.ItemType
import app.timeline.MainTrackEditingState
import app.timeline.ReorderedItemInfo
import com.lanrovo.lanrovo.RedwoodFragment
import kotlin.time.Duration

class RedwoodTimelineHandler(
    private val fr: RedwoodFragment,
    private val id : Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(first: Any?, second: Any?): Any? {
        with(fr) {
            when(id) {
                0 -> {
                    val position = first as Int
                    val duration = second as Duration
                    return editorViewModel.editor.frameProvider.getFrame(position, duration)
                }
                1 -> onPositionChanged(first as Int, second as Int)
                2 -> {
                    val itemId = first as Int
                    val event = second as MotionEvent
                    requestMainTrackItemMove(
                        itemId,
                        event,
                        editorViewModel.timelineManager().timeline.overlays.any {
                            // The third argument is true when some overlay belongs to this item
                            // and has no linked item.
                            it.mainTrackItemId == itemId && it.linkedItem == null
                        },
                        0,
                        false
                    )
                }
                3 -> {
                    val mainTrackItemId = first as Int
                    val event = second as MotionEvent
                    // Only a press (ACTION_DOWN) computes a target index; any other action uses
                    // index 0.
                    val index = if (event.action == MotionEvent.ACTION_DOWN) {
                        val viewModel = editorViewModel
                        val movedItem = viewModel.timelineManager().timeline.imageItems.firstOrNull {
                            it.mainTrackItemId == mainTrackItemId
                        }
                        var reorderedItemInfo: ReorderedItemInfo? = null
                        if (movedItem != null) {
                            val receivingMainTrackItemId = movedItem.mainTrackItemId
                            val timeline = viewModel.timelineManager()
                            val bitmap = movedItem.bitmap
                            val thumbnail = movedItem.thumbnail
                            val uri = movedItem.uri
                            // The item is re-added only when bitmap, thumbnail and uri are all
                            // present. Otherwise no reorder info is built, and the handler returns
                            // Unit without requesting a move.
                            if (bitmap != null && thumbnail != null && uri != null) {
                                timeline.addImageItem(
                                    bitmap,
                                    thumbnail,
                                    uri,
                                    movedItem.width,
                                    movedItem.height,
                                    movedItem.lut,
                                    movedItem.adjustments,
                                    movedItem.crop,
                                    movedItem.duration().inWholeMicroseconds
                                )
                                viewModel.movedItemId = receivingMainTrackItemId
                                // The target index is the first main-track item that starts at or
                                // after the moved item's start, or -1 if none does.
                                var toIndex = viewModel.timelineManager().timeline.mainTrackItems().indexOfFirst {
                                    it.startTime() >= movedItem.startTime()
                                }
                                val startsWithPinned =
                                    (viewModel.timelineManager().timeline.mainTrackItems().first() as? AudioLayer)?.isPinned() == true
                                val endsWithPinned =
                                    (viewModel.timelineManager().timeline.mainTrackItems().last() as? AudioLayer)?.isPinned() == true
                                // Pinned items at either end of the main track keep their place
                                if (toIndex == 0 && startsWithPinned) {
                                    // For example, a pinned first item turns index 0 into 1, and a
                                    // pinned last item turns lastIndex, say 4, into 3.
                                    toIndex++
                                } else if (toIndex == viewModel.timelineManager().timeline.mainTrackItems().lastIndex && endsWithPinned) {
                                    toIndex--
                                }
                                reorderedItemInfo = ReorderedItemInfo(receivingMainTrackItemId, movedItem.startTime(), toIndex)
                            }
                        }

                        if (reorderedItemInfo == null) return Unit
                        reorderedItemInfo.index
                    } else {
                        0
                    }
                    // The moved item is the last main-track item that is not a pinned audio layer.
                    // last() throws if every item is pinned or the track is empty.
                    val items = playerManager.timelineManager.timeline.mainTrackItems().filter {
                        !(it is AudioLayer && it.isPinned())
                    }
                    requestMainTrackItemMove(items.last().id, event, true, index, true)
                }
                4 -> {
                    val editingState = first as MainTrackEditingState
                    val layerItems = second as List<Nothing>
                    // Hides the trim hint and clears its flag, logs the trim, then applies the
                    // edit with the layer items.
                    isTrimHintVisible = false
                    binding.trimHint.visibility = View.GONE
                    navigator.log("redwood_timeline_trim", null)
                    editorViewModel.applyEdit(editingState, layerItems)
                }
                else -> {
                    val editingState = first as MainTrackEditingState
                    val layerItems = second as List<Nothing>
                    // The default id applies the edit and hides the hint only when the selected
                    // item is not an image. A null selection still counts as not an image.
                    if (editingState.selectedItem()?.type != ItemType.Image) {
                        isTrimHintVisible = false
                        binding.trimHint.visibility = View.GONE
                        editorViewModel.applyEdit(editingState, layerItems)
                    }
                }
            }
        }
        return Unit
    }
}
