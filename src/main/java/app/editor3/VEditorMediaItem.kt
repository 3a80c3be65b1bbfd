/*
 * Holds one media clip's asset id, type, timing, trim, frame size, volume and meta.
 */
package app.editor3

import sx.MediaType2

data class VEditorMediaItem(
    val assetId: String,
    val type: MediaType2?,
    val duration: Double,
    val startTime: Double,
    val width: Float,
    val height: Float,
    val meta: VEditorMediaItemMeta,
    val originalDuration: Double?,
    val trimStart: Double?,
    val volume: Int?
)
