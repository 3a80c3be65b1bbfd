/*
 * One generated image entry: id, optional file and thumbnail paths, and status.
 */
package app.ai

data class TextToImageHistoryImageModel(
    val filePath: String?,
    val id: Long,
    val thumbnailPath: String?,
    val status: ImageStatus?,
)
