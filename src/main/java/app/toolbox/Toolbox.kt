/*
 * Keeps a fixed catalogue of editor tools, and answers which of them apply to a given toolbox
 * group and what category number a timeline item gets. The catalogue is built once and shared by
 * every caller. toolsFor scans it in declaration order, so the order of the list is the order
 * tools come back in. categoryOf does not use the catalogue; it maps timeline item kinds to small
 * integers by type checks. Nothing here changes shared state after creation, and each toolsFor
 * call returns its own new list.
 */
package app.toolbox

import com.lanrovo.jalvomex.R
import app.timeline.AnimatedTimelineItem
import app.project.sync2.TimelineItem as Clip
import app.timeline.ImageOverlayTimelineItem
import app.timeline.TextTimelineItem
import app.timeline.TimedItem

/**
 * As a Kotlin object it has a single instance, created on first access, so the tools list is built
 * then and reused for the life of the process.
 */
object Toolbox {
    /**
     * Declaration order matters because toolsFor keeps it, so moving an entry moves its position
     * in every group's result. SPEED and TRANSITION have an empty toolboxGroupList, so toolsFor
     * never returns them and they can only be reached through this list. TRANSFORM and
     * TRANSFORM_IMAGE share icon and title but cover different groups, and INPUT and SCREEN_EDIT
     * share the edit_tool title. No entry sets cancel or submit, so all keep the default true.
     * applyAll is true only for SPEED, FILTER, ADJUST, VOLUME and OPACITY, and isNew only for
     * ANIMATE. TRANSITION's icon 0 is the null resource ID on Android.
     */
    val tools: List<ToolItem> = listOf(
        ToolItem(
            icon = R.drawable.ic_animate,
            title = R.string.animate,
            type = ToolType.ANIMATE,
            applyAll = false,
            optional = false,
            toolboxGroupList = listOf(ToolboxGroup.IMAGE),
            optionGroup = emptyList(),
            isNew = true,
        ),
        ToolItem(
            icon = R.drawable.ic_template_edit,
            title = R.string.templates_tools_title,
            type = ToolType.TEMPLATE_PROJECT_EDIT,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(ToolboxGroup.TEMPLATE_WITH_STYLE),
            optionGroup = emptyList(),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_trim,
            title = R.string.trim_tool,
            type = ToolType.TRIM,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(
                ToolboxGroup.VIDEO,
                ToolboxGroup.IMAGE,
                ToolboxGroup.TEMPLATE,
                ToolboxGroup.TEMPLATE_WITH_STYLE
            ),
            optionGroup = emptyList(),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_split,
            title = R.string.split_tool,
            type = ToolType.SPLIT,
            applyAll = false,
            optional = false,
            toolboxGroupList = listOf(
                ToolboxGroup.VIDEO,
                ToolboxGroup.IMAGE,
                ToolboxGroup.MUSIC_OVERLAY
            ),
            optionGroup = emptyList(),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_transform,
            title = R.string.transform_tool,
            type = ToolType.TRANSFORM,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(
                ToolboxGroup.VIDEO,
                ToolboxGroup.IMAGE,
                ToolboxGroup.TEMPLATE,
                ToolboxGroup.TEMPLATE_WITH_STYLE
            ),
            optionGroup = emptyList(),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_transform,
            title = R.string.transform_tool,
            type = ToolType.TRANSFORM_IMAGE,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(
                ToolboxGroup.IMAGE_OVERLAY,
                ToolboxGroup.STICKER_OVERLAY
            ),
            optionGroup = emptyList(),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_speed,
            title = R.string.speed_tool,
            type = ToolType.SPEED,
            applyAll = true,
            optional = true,
            toolboxGroupList = emptyList(),
            optionGroup = emptyList(),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_filter,
            title = R.string.filter_tool,
            type = ToolType.FILTER,
            applyAll = true,
            optional = true,
            toolboxGroupList = listOf(
                ToolboxGroup.VIDEO,
                ToolboxGroup.IMAGE,
                ToolboxGroup.IMAGE_OVERLAY,
                ToolboxGroup.STICKER_OVERLAY,
                ToolboxGroup.TEMPLATE,
                ToolboxGroup.TEMPLATE_WITH_STYLE
            ),
            optionGroup = listOf(EmojiPicker.MAIN, EmojiPicker.IMAGE),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_adjust,
            title = R.string.adjust_tool,
            type = ToolType.ADJUST,
            applyAll = true,
            optional = true,
            toolboxGroupList = listOf(
                ToolboxGroup.VIDEO,
                ToolboxGroup.IMAGE,
                ToolboxGroup.IMAGE_OVERLAY,
                ToolboxGroup.STICKER_OVERLAY,
                ToolboxGroup.TEMPLATE,
                ToolboxGroup.TEMPLATE_WITH_STYLE
            ),
            optionGroup = listOf(EmojiPicker.MAIN, EmojiPicker.IMAGE),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_option_volume,
            title = R.string.volume_tool,
            type = ToolType.VOLUME,
            applyAll = true,
            optional = true,
            toolboxGroupList = listOf(
                ToolboxGroup.VIDEO,
                ToolboxGroup.IMAGE,
                ToolboxGroup.MUSIC_OVERLAY
            ),
            optionGroup = emptyList(),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_input,
            title = R.string.edit_tool,
            type = ToolType.INPUT,
            applyAll = false,
            optional = false,
            toolboxGroupList = listOf(ToolboxGroup.TEXT_OVERLAY),
            optionGroup = emptyList(),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_colors,
            title = R.string.color_tool,
            type = ToolType.COLORS,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(ToolboxGroup.TEXT_OVERLAY),
            optionGroup = listOf(EmojiPicker.TEXT),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_opacity,
            title = R.string.opacity_tool,
            type = ToolType.OPACITY,
            applyAll = true,
            optional = true,
            toolboxGroupList = listOf(
                ToolboxGroup.IMAGE_OVERLAY,
                ToolboxGroup.STICKER_OVERLAY,
                ToolboxGroup.TEXT_OVERLAY
            ),
            optionGroup = listOf(EmojiPicker.IMAGE, EmojiPicker.TEXT),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_font,
            title = R.string.font_tool,
            type = ToolType.FONT,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(ToolboxGroup.TEXT_OVERLAY),
            optionGroup = listOf(EmojiPicker.TEXT),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_align,
            title = R.string.align_tool,
            type = ToolType.ALIGN,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(ToolboxGroup.TEXT_OVERLAY),
            optionGroup = listOf(EmojiPicker.TEXT),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_size,
            title = R.string.size_tool,
            type = ToolType.SIZE,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(ToolboxGroup.TEXT_OVERLAY),
            optionGroup = listOf(EmojiPicker.TEXT),
            isNew = false,
        ),
        ToolItem(
            // No drawable for the transition tool
            icon = 0,
            title = R.string.transition_tool,
            type = ToolType.TRANSITION,
            applyAll = false,
            optional = true,
            toolboxGroupList = emptyList(),
            optionGroup = emptyList(),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_motion,
            title = R.string.motion_tool,
            type = ToolType.MOTION,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(
                ToolboxGroup.IMAGE_OVERLAY,
                ToolboxGroup.STICKER_OVERLAY,
                ToolboxGroup.TEXT_OVERLAY
            ),
            optionGroup = emptyList(),
            isNew = false,
        ),
        ToolItem(
            icon = R.drawable.ic_edit_edit_icon,
            title = R.string.edit_tool,
            type = ToolType.SCREEN_EDIT,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(ToolboxGroup.TEMPLATE, ToolboxGroup.TEMPLATE_WITH_STYLE),
            optionGroup = emptyList(),
            isNew = false,
        ),
    )

    /**
     * Maps a timeline item to a category number by its runtime type. A Clip, which is the imported
     * sync2 TimelineItem under an alias, gives 0. Text gives 1, image-overlay and animated items
     * give 2, and anything else gives -1. The branches are tested top to bottom and the first
     * match wins. The numbers do not follow branch order: text is 1 although it is tested after
     * the overlay branch. Callers must handle -1 for kinds not listed.
     */
    fun categoryOf(item: TimedItem): Int = when (item) {
        is Clip -> 0
        is ImageOverlayTimelineItem, is AnimatedTimelineItem -> 2
        is TextTimelineItem -> 1
        else -> -1
    }

    /**
     * Builds a new ArrayList of every tool whose toolboxGroupList contains the given group, in
     * catalogue order. A group that no tool lists gives an empty list, never null. Because the
     * list is new on each call, callers may add to or remove from it without touching tools. For
     * example, TEXT_OVERLAY yields INPUT, COLORS, OPACITY, FONT, ALIGN, SIZE and MOTION, and
     * MUSIC_OVERLAY yields SPLIT and VOLUME.
     */
    fun toolsFor(toolboxGroup: ToolboxGroup) = ArrayList<ToolItem>().apply {
        // Each tool is visited once, so it appears at most once in the result even if its group
        // list named the group twice. The cost is a linear scan of the catalogue, plus a contains
        // check over each tool's short group list.
        tools.forEach { tool ->
            if (tool.toolboxGroupList.contains(toolboxGroup)) add(tool)
        }
    }
}
