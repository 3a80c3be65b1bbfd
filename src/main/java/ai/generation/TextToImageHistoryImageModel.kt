/*
 * One history image: a required id, plus optional paths and status.
 */
package ai.generation

data class TextToImageHistoryImageModel(
    val filePath: String? = null,
    val id: Long,
    val thumbnailPath: String? = null,
    val status: HistoryImageStatus? = null,
)
