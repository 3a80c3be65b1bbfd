/*
 * Plain data for one filter entry and its selection state.
 */
package toolbox

data class FilterItem(
        val thumbnail: String,
        val displayName: String?,
        val filePath: String,
        val groupName: String?,
        val isSelected: Boolean
)
