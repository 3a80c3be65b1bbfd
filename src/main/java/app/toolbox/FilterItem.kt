/*
 * Carries one selectable filter entry's thumbnail, file path and optional labels.
 */
package app.toolbox

data class FilterItem(
    val thumbnail: String,
    val displayName: String?,
    val filePath: String,
    val groupName: String?,
    val isSelected: Boolean,
)
