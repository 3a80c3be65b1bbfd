/*
 * Describes one tool, with its title and icon ids and flags; cancel and submit default to true,
 * and applyAll and isNew to false.
 */
package toolbox

data class ToolItem(
        val icon: Int,
        val title: Int,
        val type: ToolType,
        val cancel: Boolean = true,
        val applyAll: Boolean = false,
        val submit: Boolean = true,
        val isNew: Boolean = false,
        val optional: Boolean,
        val toolboxGroupList: List<ToolboxGroup>,
        val optionGroup: List<OptionGroup>
)
