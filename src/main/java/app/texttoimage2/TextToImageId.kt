/*
 * Parcelable key that pairs a project with one image and satisfies ProjectInfo through projectId;
 * toString prints both ids.
 */
package app.texttoimage2

import kotlinx.parcelize.Parcelize

@Parcelize
data class TextToImageId(
    override val projectId: Long,
    val imageId: Long
) : ProjectInfo {
    override fun toString(): String = "TextToImage(projectId=$projectId, imageId=$imageId)"
}
