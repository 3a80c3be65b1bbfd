package app.redwood

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.jalvomex.R

class RedwoodToolboxSheetCallback(
    private val fragment: RedwoodFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Set while the user drags and cleared on expand, so a hide can be logged as a drag-close.
     */
    private var isDragging = false

    override fun onSlide(view: View, slideFactor: Float) = Unit

    override fun onStateChanged(view: View, newState: Int) {
        with(fragment) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) isDragging = true
            if (newState == BottomSheetBehavior.STATE_EXPANDED) isDragging = false

            /* ----- Tool-fragment cleanup when sheet is hidden ---------------- */
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // With no tool fragment only the removal is skipped; the rest of the cleanup,
                // the overlay reset and the visibility update below still run.
                val toolFragment = childFragmentManager.findFragmentByTag("tool_fragment_tag")
                if (toolFragment != null) childFragmentManager.beginTransaction() // Removes tool fragment
                    .remove(toolFragment)
                    .commit()
                val canvasView = binding.canvasView
                // The canvas is re-enabled and its size label is refreshed for the current
                // selection.
                canvasView.disabled = false
                canvasView.updateSizeLabel(
                    cvWidth = canvasView.itemWidthUnits,
                    cvHeight = canvasView.itemHeightUnits,
                    id = canvasView.selectedId
                )
                editorViewModel.apply {
                    // The editor is marked dirty before syncing.
                    isDirty = true
                    editor.sync()
                }
                if (isDragging) {
                    analytics.logEvent("redwood_toolbox_close_dragging", null)
                }
                // Reset so the next close is judged on its own drag.
                isDragging = false
            }

            /* ----- Transparent overlay background ---------------------------- */
            binding.overlay.setBackgroundColor(
                requireContext().getColor(R.color.transparent)
            )

            /* ----- views under the tool container only visible when expanded - */
            setViewUnderToolContainerVisible(newState == BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
