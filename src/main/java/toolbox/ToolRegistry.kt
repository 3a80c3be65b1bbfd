/*
 * Keeps a fixed catalogue of editor tools and answers two questions about it: which tools a given
 * toolbox group shows, and which option group index a timeline item maps to. Group membership is
 * stored on each tool rather than on the group, so getToolsForGroup scans the whole catalogue and
 * returns matches in catalogue order. The catalogue is a read-only list. classify uses only
 * runtime type checks and does not read the catalogue, and nothing here reads a tool's
 * optionGroup.
 */
package toolbox

import com.lanrovo.jalvomex.R
import app.timeline.AiItem
import app.timeline.AnimatedTimelineItem
import app.timeline.ImageOverlayTimelineItem
import app.timeline.TextTimelineItem
import app.timeline.TimeRange

/**
 * As a Kotlin object it has one shared instance, and tools is built once, when the object is first
 * accessed.
 */
object ToolRegistry {

    /**
     * This order is the order in which each group shows its tools. Of the 18 entries, SPEED and
     * TRANSITION list no toolbox group, so getToolsForGroup never returns them, and TRANSITION
     * alone has icon 0. TRANSFORM and TRANSFORM_IMAGE share an icon and a title but cover
     * different groups, and INPUT and SCREEN_EDIT share a title. SPLIT and INPUT are the only
     * entries with optional false, and only SPEED, FILTER, ADJUST, VOLUME and OPACITY set
     * applyAll. No entry overrides cancel, submit or isNew, so every entry keeps true, true and
     * false.
     */
    val tools: List<ToolItem> = listOf(
        ToolItem(
            icon = R.drawable.ic_template_edit,
            title = R.string.templates_tools_title,
            type = ToolType.TEMPLATE_PROJECT_EDIT,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(ToolboxGroup.TEMPLATE_WITH_STYLE),
            optionGroup = emptyList()
        ),
        ToolItem(
            icon = R.drawable.ic_trim,
            title = R.string.trim_tool,
            type = ToolType.TRIM,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(ToolboxGroup.MAIN, ToolboxGroup.TEMPLATE, ToolboxGroup.TEMPLATE_WITH_STYLE),
            optionGroup = emptyList()
        ),
        ToolItem(
            icon = R.drawable.ic_split,
            title = R.string.split_tool,
            type = ToolType.SPLIT,
            applyAll = false,
            optional = false,
            toolboxGroupList = listOf(ToolboxGroup.MAIN, ToolboxGroup.MUSIC_OVERLAY),
            optionGroup = emptyList()
        ),
        ToolItem(
            icon = R.drawable.ic_transform,
            title = R.string.transform_tool,
            type = ToolType.TRANSFORM,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(ToolboxGroup.MAIN, ToolboxGroup.TEMPLATE, ToolboxGroup.TEMPLATE_WITH_STYLE),
            optionGroup = emptyList()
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
            optionGroup = emptyList()
        ),
        ToolItem(
            icon = R.drawable.ic_speed,
            title = R.string.speed_tool,
            type = ToolType.SPEED,
            applyAll = true,
            optional = true,
            toolboxGroupList = emptyList(),
            optionGroup = emptyList()
        ),
        ToolItem(
            icon = R.drawable.ic_filter,
            title = R.string.filter_tool,
            type = ToolType.FILTER,
            applyAll = true,
            optional = true,
            toolboxGroupList = listOf(
                ToolboxGroup.MAIN,
                ToolboxGroup.IMAGE_OVERLAY,
                ToolboxGroup.STICKER_OVERLAY,
                ToolboxGroup.TEMPLATE,
                ToolboxGroup.TEMPLATE_WITH_STYLE
            ),
            optionGroup = listOf(OptionGroup.MAIN, OptionGroup.IMAGE)
        ),
        ToolItem(
            icon = R.drawable.ic_adjust,
            title = R.string.adjust_tool,
            type = ToolType.ADJUST,
            applyAll = true,
            optional = true,
            toolboxGroupList = listOf(
                ToolboxGroup.MAIN,
                ToolboxGroup.IMAGE_OVERLAY,
                ToolboxGroup.STICKER_OVERLAY,
                ToolboxGroup.TEMPLATE,
                ToolboxGroup.TEMPLATE_WITH_STYLE
            ),
            optionGroup = listOf(OptionGroup.MAIN, OptionGroup.IMAGE)
        ),
        ToolItem(
            icon = R.drawable.ic_option_volume,
            title = R.string.volume_tool,
            type = ToolType.VOLUME,
            applyAll = true,
            optional = true,
            toolboxGroupList = listOf(
                ToolboxGroup.MAIN,
                ToolboxGroup.MUSIC_OVERLAY
            ),
            optionGroup = emptyList()
        ),
        ToolItem(
            icon = R.drawable.ic_input,
            title = R.string.edit_tool,
            type = ToolType.INPUT,
            applyAll = false,
            optional = false,
            toolboxGroupList = listOf(ToolboxGroup.TEXT_OVERLAY),
            optionGroup = emptyList()
        ),
        ToolItem(
            icon = R.drawable.ic_colors,
            title = R.string.color_tool,
            type = ToolType.COLORS,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(ToolboxGroup.TEXT_OVERLAY),
            optionGroup = listOf(OptionGroup.TEXT)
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
            optionGroup = listOf(OptionGroup.IMAGE, OptionGroup.TEXT)
        ),
        ToolItem(
            icon = R.drawable.ic_font,
            title = R.string.font_tool,
            type = ToolType.FONT,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(ToolboxGroup.TEXT_OVERLAY),
            optionGroup = listOf(OptionGroup.TEXT)
        ),
        ToolItem(
            icon = R.drawable.ic_align,
            title = R.string.align_tool,
            type = ToolType.ALIGN,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(ToolboxGroup.TEXT_OVERLAY),
            optionGroup = listOf(OptionGroup.TEXT)
        ),
        ToolItem(
            icon = R.drawable.ic_size,
            title = R.string.size_tool,
            type = ToolType.SIZE,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(ToolboxGroup.TEXT_OVERLAY),
            optionGroup = listOf(OptionGroup.TEXT)
        ),
        ToolItem(
            icon = 0,
            title = R.string.transition_tool,
            type = ToolType.TRANSITION,
            applyAll = false,
            optional = true,
            toolboxGroupList = emptyList(),
            optionGroup = emptyList()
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
            optionGroup = emptyList()
        ),
        ToolItem(
            icon = R.drawable.ic_edit_edit_icon,
            title = R.string.edit_tool,
            type = ToolType.SCREEN_EDIT,
            applyAll = false,
            optional = true,
            toolboxGroupList = listOf(
                ToolboxGroup.TEMPLATE,
                ToolboxGroup.TEMPLATE_WITH_STYLE
            ),
            optionGroup = emptyList()
        )
    )

    // Maps a timeline item type to its option group index, -1 for other types
    fun classify(layer: TimeRange): Int {
        // The checks run in this order and the first match wins. Image overlay and animated items
        // share index 2, so a caller cannot tell them apart from the result.
        return if (layer is AiItem) 0 else if (layer is ImageOverlayTimelineItem) 2 else if (layer is AnimatedTimelineItem) 2 else if (layer is TextTimelineItem) 1 else -1
    }

    /**
     * Returns every tool whose toolboxGroupList contains the group. A group that no tool lists
     * gives an empty list, and a tool is added at most once, however many times it names the
     * group.
     */
    fun getToolsForGroup(toolboxGroup: ToolboxGroup): ArrayList<ToolItem> {
        // A new list is built on each call, so a caller may add or remove entries without changing
        // tools.
        val arrayList = ArrayList<ToolItem>()
        // For MAIN this yields TRIM, SPLIT, TRANSFORM, FILTER, ADJUST and VOLUME, and for
        // MUSIC_OVERLAY it yields SPLIT then VOLUME. IMAGE_OVERLAY and STICKER_OVERLAY get the
        // same five: TRANSFORM_IMAGE, FILTER, ADJUST, OPACITY and MOTION.
        tools.forEach { next ->
            if (next.toolboxGroupList.contains(toolboxGroup)) {
                // The ToolItem instances placed in the result are the same ones held in tools, not
                // copies.
                arrayList.add(next)
            }
        }
        // TEXT_OVERLAY gives seven tools, from INPUT through MOTION in catalogue order.
        // TEMPLATE_WITH_STYLE differs from TEMPLATE only by a leading TEMPLATE_PROJECT_EDIT.
        return arrayList
    }
}
