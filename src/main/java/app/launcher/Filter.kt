/*
 * Holds one LUT filter's thumbnail URL, asset path, display name and group.
 */
package app.launcher

data class Filter(
    val thumbnail: String,
    val filePath: String,
    val displayName: String,
    val groupName: String,
)
