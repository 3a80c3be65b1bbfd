package texttoimage

/**
 * An AI image the generator made, as its socket event tells it (missing from the tree; written from
 * its mappers, `toTextToImageResult`): the image's id and file, or the error that stopped it, and its
 * size.
 */
data class TextToImageResult(
    val imageId: Long?,
    val filePath: String?,
    val error: String?,
    val height: Float?,
    val width: Float?,
)
