/*
 * Handles clicks in the export settings screen, choosing the action by the id given at
 * construction. Ids 0, 3, 4 and any other id each set a video quality on the view model. Id 2
 * resets the editor's interaction state. Id 1 either opens the paywall for a premium resolution or
 * publishes an ExportClicked event carrying the chosen frame rate and export quality.
 */
package app.redwood

import android.view.View
import app.fragments.InteractionViewState
import app.media3.VideoQuality
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import app.redwood.export.ExportQuality
import com.lanrovo.lanrovo.ExportSettingsFragment
import kotlinx.coroutines.flow.update

class ExportSettingsClickListener(
    private val fragment: ExportSettingsFragment,
    private val id : Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(id) {
            0 -> fragment.viewModel.setQuality(VideoQuality.HD2160)
            1 -> {
                val fr = fragment
                // Id 1 stops silently when the state is null or when no resolution is selected.
                val state = fr.viewModel.state.value ?: return
                val selectedResolution = state.resolutionList.firstOrNull { it.isSelected } ?: return
                if (selectedResolution.isPremium) {
                    fr.paywallNavigator.show(
                        fr.j0(),
                        analyticsData = PaywallAnalyticsData(
                            PaywallAnalyticsSource.REDWOOD,
                            PaywallTool.EXPORT_SETTINGS,
                            PaywallReason.EXPORT
                        )
                    )
                    return
                }
                // The mapping goes by enum position, not by constant: ordinal 3 exports 1080p,
                // ordinal 4 exports 4K, and every other ordinal falls back to 720p with a
                // watermark.
                val exportVideoQuality = when (selectedResolution.renderQuality.ordinal) {
                    3 -> ExportQuality.HD_1080P
                    4 -> ExportQuality.UHD_4K
                    else -> ExportQuality.HD_720P_WATERMARK
                }
                val binding = fr.binding
                // The slider value is truncated, so 3.7 becomes 3 and gives 30 fps. Values outside
                // 1 to 5 also give 30 fps.
                val value = binding.frameRateSlider.value.toInt()
                var effectiveFps = when (value) {
                    1    -> 24.0f
                    2    -> 25.0f
                    3    -> 30.0f
                    4    -> 50.0f
                    5    -> 60.0f
                    else -> 30.0f
                }
                fr.mediaViewModel.value.exportEvents.value = ExportClicked(effectiveFps, exportVideoQuality)
            }
            2 -> {
                val toolViewModel = fragment.editorViewModel.value
                toolViewModel.state.update {
                    InteractionViewState(false, false, toolViewModel::onStateHandled)
                }
            }
            3 -> fragment.viewModel.setQuality(VideoQuality.FastPreview)
            4 -> fragment.viewModel.setQuality(VideoQuality.HD720)
            else -> fragment.viewModel.setQuality(VideoQuality.HD1080)
        }
    }
}
