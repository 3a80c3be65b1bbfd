/*
 * Socket event payload in which every field, including the image size, may be null.
 */
package app.texttoimage2

data class TextToImageSocketEvent(
    val imageId: Long?,
    val filePath: String?,
    val error: String?,
    val height: Float?,
    val width: Float?
)
