/*
 * Reacts to state changes of the toolbox bottom sheet in RedwoodFragment. When the sheet is
 * hidden, it removes the open tool fragment, turns canvas auto-render off and has the editor
 * render again. On every state change it resets the toolbox container to transparent and tells the
 * fragment whether the sheet is expanded.
 */
package app.redwood.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.jalvomex.R

class ToolboxSheetCallback(
    private val fragment: RedwoodFragment,
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * True from a STATE_DRAGGING report until the sheet next reaches expanded or hidden, so the
     * close event below is logged only when the hide came after a drag.
     */
    private var dragging: Boolean = false

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            dragging = true
        }
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            dragging = false
        }
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Without an open tool fragment only the removal is skipped.
            val toolFragment = fragment.childFragmentManager.findFragmentByTag("tool_fragment_tag")
            if (toolFragment != null) o6.a_2(fragment.childFragmentManager).run {
                l(toolFragment)
                g()
            }
            fragment.binding.canvasView.run {
                shouldEnableAutoRender = false
                updateRenderBackground(renderBackgroundMode, renderBackgroundOpacity, renderBackgroundFeatherRadius)
            }
            fragment.editorViewModel.run {
                shouldRender = true
                renderController().refresh()
            }
            if (dragging) {
                fragment.analyticsTracker.logEvent("redwood_toolbox_close_dragging", null)
            }
            dragging = false
        }
        fragment.binding.toolboxContainer.setBackgroundColor(fragment.l0().getColor(R.color.transparent))
        // True only for STATE_EXPANDED; collapsed, settling, dragging and hidden states all pass
        // false.
        val visibility = newState == BottomSheetBehavior.STATE_EXPANDED
        fragment.updateToolboxVisibility(visibility)
    }

    override fun onSlide(v: View, offset: Float) {}
}
