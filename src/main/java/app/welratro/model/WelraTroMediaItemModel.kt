/*
 * Describes one placed media item by its asset, type, timing and stacking order. It also holds
 * position, size and rotation, file and preview paths, status, original dimensions and duration,
 * trim start and volume.
 */
package app.welratro.model

data class WelraTroMediaItemModel(
    val id: String,
    val assetId: String,
    val type: String,
    val duration: Double,
    val startTime: Double,
    val zIndex: Int,
    val width: Double,
    val height: Double,
    val rotation: Double,
    val x: Double,
    val y: Double,
    val path: String,
    val previewPath: String,
    val status: String,
    val originalWidth: Int,
    val originalHeight: Int,
    val originalDuration: Double,
    val trimStart: Double,
    val volume: Int
)
