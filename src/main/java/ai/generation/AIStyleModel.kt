/*
 * Holds a style's numeric id, optional name and optional image URLs.
 */
package ai.generation

data class AIStyleModel(
    val id: Long,
    val landscapeUrl: String?,
    val name: String?,
    val previewUrl: String?,
    val squarePreviewUrl: String?,
    val thumbnailUrl: String?
)
