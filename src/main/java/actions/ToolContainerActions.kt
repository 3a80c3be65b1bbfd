package actions

import androidx.core.os.bundleOf
import app.toolbox.ToolType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import redwood.RedwoodNavigationEvent

/**
 * The editor's tool panels (ToolContainerFragment), opened the way the editor's tool selection
 * opens them: the container with the item's id ("timeline_id"), the tool's id ("tool_id_key") and
 * the item's option group ("selected_item_option_group") in the tool sheet ("tool_fragment_tag"),
 * the sheet expanded.
 */
object ToolContainerActions {
    /** The tools the container has a page for (ToolContainerFragment's pages). */
    val containerTools = setOf(
        ToolType.SIZE, ToolType.TRANSFORM, ToolType.CROP, ToolType.TRIM, ToolType.SPEED, ToolType.FILTER,
        ToolType.ADJUST, ToolType.VOLUME, ToolType.OPACITY, ToolType.TRANSITION, ToolType.MOTION,
        ToolType.COLORS, ToolType.ALIGN, ToolType.FONT,
    )

    fun openToolContainer(fragment: RedwoodFragment, event: RedwoodNavigationEvent.OpenTool) {
        val toolContainerFragment = ToolContainerFragment()
        toolContainerFragment.arguments = bundleOf(
            "timeline_id" to event.itemId,
            "tool_id_key" to event.type.id,
            "selected_item_option_group" to event.optionGroup,
        )
        fragment.childFragmentManager.beginTransaction()
            .replace(R.id.toolContainer, toolContainerFragment, "tool_fragment_tag")
            .commit()
        BottomSheetBehavior.from(fragment.requireView().findViewById(R.id.toolContainer)).state =
            BottomSheetBehavior.STATE_EXPANDED
    }
}
