package app.undo

import app.timeline.MainTrackItemUiModel

// Timeline UI Model
data class TimelineUiModel(
    val mainTrackItems: List<MainTrackItemUiModel>,
    val layerItems: ArrayList<*>,
    val transitionUiModels: ArrayList<*>,
)
