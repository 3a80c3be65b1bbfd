/*
 * Handles clicks on the redwood editor screen, choosing the action by the id given at
 * construction. Id 0 logs and hides the bottom sheet. Id 1 toggles playback. Id 2 opens the
 * watermark remover dialog, wired to fragment actions 10 and 11. Id 3 maximizes the player. Any
 * other id pauses playback and opens the media options sheet with a filtered list of options.
 */
package app.redwood

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.transition.TransitionManager
import app.bottomsheet.hideBottomSheet
import app.mediaoptions.MediaOption
import com.lanrovo.redwood.dialog.mediaoptions.RedwoodMediaOptionsBottomSheet
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.lanrovo.WatermarkRemoverFragment
import com.lanrovo.jalvomex.R

class RedwoodFragmentClickListener(
    private val fr: RedwoodFragment,
    private val id : Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(id) {
            0 -> {
                fr.navigator.log("redwood_toolbox_close_outside_click", null)
                fr.behavior.hideBottomSheet()
            }
            1 -> fr.binding.playerView.togglePlayback()
            2 -> {
                fr.navigator.log("redwood_watermark_click", null)
                val params = WatermarkRemoverFragment().apply {
                    watermarkRemovedAction = RedwoodFragmentAction(fr, 10)
                    cancelRemoveWatermarkAction = RedwoodFragmentAction(fr, 11)
                }
                params.show(app.editor.ui.A(), "watermark_remover_fragment")
            }
            3 -> {
                // isMaximized is set first because the watermark button visibility below reads it,
                // so a visible watermark's button ends up hidden.
                fr.isMaximized = true
                fr.navigator.log("redwood_maximize_click", null)
                val state = fr.editorViewModel.state.value
                if (state?.isWatermarkVisible == true) {
                    fr.binding.watermarkButton.visibility = if (fr.isMaximized) View.GONE else View.VISIBLE
                }
                // The delayed transition starts before the visibility and margin changes, so those
                // changes are animated with the maximize transition.
                TransitionManager.beginDelayedTransition(fr.binding.rootLayout, fr.maximizeTransition.value)
                fr.refreshControlsVisibility()
                fr.binding.timelineView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.bottomMargin =
                        fr.resources.getDimension(R.dimen.timeline_view_bottom_margin_zero).toInt()
                }
            }
            else -> {
                // The player is paused before the media options sheet is shown.
                fr.playerManager.pause()
                fr.navigator.log("redwood_plus_click", null)
                // The code works on a new mutable list built from MediaOption.ALL, so removeIf
                // drops entries without touching that source. The sheet receives the filtered list
                // together with handler 0.
                MediaOption.ALL.toMutableList()
                    .apply {
                        this.removeIf(RedwoodFragmentFilter(fr, 29))
                    }.also { options ->
                        RedwoodMediaOptionsBottomSheet(
                            RedwoodActionHandler(fr, 0),
                            options
                        ).show(app.editor.ui.A(), "RedwoodMediaOptionsBottomSheet")
                    }
            }
        }
    }
}
