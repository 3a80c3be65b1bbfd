/*
 * Groups the timeline's main track items, layer items and transition UI models.
 */
package app.quaverio.action

import app.timeline.MainTrackItem

data class TimelineUiModel(
  val mainTrackItems: List<MainTrackItem>,
  val layerItems: List<LayerItem>,
  val transitionUiModels: List<TransitionUiModel>
)
