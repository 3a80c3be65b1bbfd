/*
 * Immutable value for one editor media entry: asset id, type, timing, size and metadata, plus
 * optional trim, original duration and volume.
 */
package app.editor8

import androidcompat.MediaType2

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
