/*
 * Describes one editor tool entry: display resources, behaviour flags with defaults, and the
 * toolbox groups and emoji pickers that offer it.
 */
package app.toolbox

import androidx.annotation.StringRes

data class ToolItem(
    val icon: Int,
    @StringRes
    val title: Int,
    val type: ToolType,
    val cancel: Boolean = true,
    val applyAll: Boolean = false,
    val submit: Boolean = true,
    val isNew: Boolean = false,
    val optional: Boolean,
    val toolboxGroupList: List<ToolboxGroup>,
    val optionGroup: List<EmojiPicker>,
)
