/*
 * Template record with a duration, names, an optional aspect ratio and thumbnail, low and normal
 * quality preview videos, and cfUid.
 */
package app.model

data class DurationModel(
    val templateId: Long,
    val duration: Int,
    val name: String,
    val linkName: String,
    val aspectRatio: AspectRatio?,
    val thumbnail: TemplateThumbnailModel?,
    val previewVideoLowQuality: String?,
    val previewVideo: String?,
    val cfUid: String?,
)
