package redwood

import app.timeline.LayerItemUiModel
import app.timeline.MainTrackItem
import app.timeline.TransitionSegment

/**
 * What the Redwood editor's timeline shows (RedwoodViewModel.timelineItems, TimelineView.setItems):
 * the main track's items, the layer rows' items, the transitions between main-track neighbours,
 * whether undo and redo can go a step, whether an intro or an outro can be added, and the selected
 * item (-1: none).
 */
data class TimelineUiItems(
    val mainTrack: List<MainTrackItem>,
    val layers: List<LayerItemUiModel>,
    val transitions: List<TransitionSegment>,
    val canUndo: Boolean,
    val canRedo: Boolean,
    val showIntro: Boolean,
    val showOutro: Boolean,
    val selectedItemId: Int,
)
