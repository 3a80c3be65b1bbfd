/*
 * Pairs an optional original canvas size with the current canvas size.
 */
package app.quaverio.action

import app.timeline.ItemInfo

data class CanvasUiModel(
  val originalCanvasSize: ItemInfo?,
  val canvasSize: ItemInfo
)
