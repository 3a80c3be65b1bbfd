/*
 * Routes clicks on the Redwood editor screen to one of five behaviours, chosen by the action code
 * passed in at construction. Codes 0 to 3 close the tool container, toggle the dock, open the
 * watermark remover or switch to the hidden-UI layout. Any other code opens the media options
 * sheet. Each branch reads and changes state held on the shared RedwoodFragment, and most branches
 * log an analytics event first.
 */
package app.redwood.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrovo.redwood.dialog.mediaoptions.RedwoodMediaOptionsBottomSheet
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.lanrovo.WatermarkRemoverFragment
import com.lanrovo.jalvomex.R
import app.media.MediaOption
import app.timeline.TemplateTimelineItem
import app.util.GenreNameFormatter

class RedwoodClickListener(
    private val fragment: RedwoodFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            TOOL_CONTAINER_CLOSE -> {
                fragment.analytics.logEvent("redwood_toolbox_close_outside_click", null)
                val behavior = fragment.behavior
                GenreNameFormatter.hide(behavior)
                fragment.A().Z()
            }
            DOCK_ANIMATE -> {
                val bg = fragment.binding
                bg.dock.toggle()
            }
            WATERMARK_CLICK -> {
                fragment.analytics.logEvent("redwood_watermark_click", null)
                // The remover gets two RedwoodFragmentActions callbacks: UPGRADE_TO_PRO (16) runs
                // on its upgrade click, and UPGRADE_TO_PRO_WATERMARK (17) runs on its
                // remove-for-free click.
                val redwoodFragmentActions4 = RedwoodFragmentActions(
                    fragment,
                    RedwoodFragmentActions.UPGRADE_TO_PRO,
                )
                val redwoodFragmentActions5 = RedwoodFragmentActions(
                    fragment,
                    RedwoodFragmentActions.UPGRADE_TO_PRO_WATERMARK,
                )
                val watermarkRemoverFragment = WatermarkRemoverFragment()
                watermarkRemoverFragment.onRemoveForFreeClick = redwoodFragmentActions5
                watermarkRemoverFragment.onUpgradeClick = redwoodFragmentActions4
                watermarkRemoverFragment.F0(fragment.A(), "watermark_remover_fragment")
            }
            MAXIMIZE_CLICK -> {
                // isUiHidden is set to true before the watermark check below, so a visible
                // watermark always ends up GONE in this branch.
                fragment.isUiHidden = true
                fragment.analytics.logEvent("redwood_maximize_click", null)
                val viewState = fragment.getEditorViewModel().viewState.value
                if (viewState != null && viewState.isWatermarkVisible) {
                    val binding = fragment.binding
                    binding.watermarkView.visibility =
                        if (fragment.isUiHidden) View.GONE else View.VISIBLE
                }
                val binding = fragment.binding
                ya.c0_2.a(binding.contentLayout, fragment.previewProvider.value)
                fragment.refreshControlsVisibility()
                val bg = fragment.binding
                val timelineLayout = bg.timelineView
                val timelineParams = timelineLayout.layoutParams
                        as ConstraintLayout.LayoutParams
                timelineParams.bottomMargin =
                    fragment.E().getDimension(R.dimen.timeline_view_bottom_margin_zero).toInt()
                // The params must be assigned back to the view so the new margin takes effect.
                // EXPAND in RedwoodFragmentActions restores the margin from
                // timeline_view_bottom_margin.
                timelineLayout.layoutParams = timelineParams
            }
            else -> {
                fragment.playerController.stopRendering()
                fragment.analytics.logEvent("redwood_plus_click", null)
                // The first SCENE in the default list is removed. It is put back at the front only
                // if the timeline has at least one entry that is null or is not an intro or outro.
                // For example, a timeline holding only an intro and an outro gives a sheet without
                // SCENE.
                val items = MediaOption.defaultOptions.toMutableList()
                items.remove(MediaOption.SCENE)
                val ints = fragment.getEditorViewModel().getEditor().getTimeline().items
                val nonIntro = ArrayList<TemplateTimelineItem?>()
                val length = ints.size
                for (i in 0 until length) {
                    val element = ints[i]
                    if (element == null || !element.isIntroOrOutro()) {
                        nonIntro.add(element)
                    }
                }
                if (nonIntro.isNotEmpty()) {
                    items.add(0, MediaOption.SCENE)
                }
                val redwoodFragmentActions7 = RedwoodActionHandler(
                    fragment,
                    action = 1,
                )
                val redwoodMediaOptionsBottomSheet =
                    RedwoodMediaOptionsBottomSheet(items, redwoodFragmentActions7)
                redwoodMediaOptionsBottomSheet.F0(
                    fragment.A(),
                    "RedwoodMediaOptionsBottomSheet",
                )
            }
        }
    }

    /**
     * The constants are private, so callers pass raw ints. A code such as 4, which matches none of
     * 0 to 3, takes the else branch and opens the media options sheet.
     */
    companion object {
        private const val TOOL_CONTAINER_CLOSE: Int = 0
        private const val DOCK_ANIMATE: Int = 1
        private const val WATERMARK_CLICK: Int = 2
        private const val MAXIMIZE_CLICK: Int = 3
    }
}
