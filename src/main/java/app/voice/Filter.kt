/*
 * Holds one selectable filter's thumbnail, file path, display name and group name.
 */
package app.voice

data class Filter(
    val thumbnail: String,
    val filePath: String,
    val displayName: String,
    val groupName: String
)
