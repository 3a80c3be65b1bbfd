/*
 * Holds the current canvas size and an optional original size.
 */
package app.undo

import app.timeline.CanvasSize

data class CanvasUiModel(
    val originalCanvasSize: CanvasSize?,
    val canvasSize: CanvasSize,
)
