/*
 * One click listener class serves several export-settings controls, with its behaviour fixed by
 * the kind integer given at construction. Kinds 0, 3, 4 and any unlisted kind select a quality on
 * the settings view model, and kind 2 replaces the export dialog state. Kind 1 checks the selected
 * quality and publishes a pending export to the editor view model, or shows the premium paywall
 * when that quality is locked.
 */
package app.redwood.ui

import android.view.View
import com.lanrovo.lanrovo.ExportSettingsFragment
import app.projects3.Owner
import app.paywall.showPremium
import app.analytics.AnalyticsData
import app.analytics.SourceInfo
import app.analytics.ToolInfo
import app.analytics.ReasonInfo
import media.transcode.ExportConfig
import app.export.dialog.ExportDialogState
import kotlinx.coroutines.flow.update

class ExportSettingsClickListener(
    private val fragment: ExportSettingsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.settingsViewModel().selectQuality(Owner.HD2160)
            }

            1 -> {
                val host = fragment
                // The click ends silently when the settings state has not been emitted yet or when
                // no quality row is marked selected.
                val screenState =
                    host.settingsViewModel().uiState.value ?: return
                val selectedQuality = screenState.qualities.firstOrNull { it.isSelected }
                if (selectedQuality == null) {
                    return
                }
                // A locked quality never reaches export; the paywall is shown and the click ends
                // there.
                if (selectedQuality.isLocked) {

                    host.premiumManager().showPremium(
                        host.j0(),
                        analyticsData = AnalyticsData(
                            SourceInfo.REDWOOD,
                            ToolInfo.EXPORT_SETTINGS,
                            ReasonInfo.EXPORT
                        )
                    )

                    return
                }
                // Quality ordinals 3 and 4 export as 1080p and 4K, any other as watermarked 720p
                val exportConfig =
                    when (selectedQuality.quality.ordinal) {
                        3 -> ExportConfig.HD_1080P
                        4 -> ExportConfig.UHD_4K
                        else -> ExportConfig.HD_720P_WATERMARK
                    }


                // The slider value is truncated to an int, so positions 1 to 5 give 24 to 60 fps,
                // and anything else, such as 0 or 6, falls back to 30 fps.
                val selectedFrameRate =
                    when (
                        host.binding.frameRateSlider.value.toInt()) {
                        1 -> 24.0f
                        2 -> 25.0f
                        3 -> 30.0f
                        4 -> 50.0f
                        5 -> 60.0f
                        else -> 30.0f
                    }


                // The export is not started here; the frame rate and config are handed over by
                // assigning the editor view model's pendingExport value.
                val editorViewModel = host.editorViewModel.value
                editorViewModel.pendingExport.value =
                    ExportSettingsPending(
                        selectedFrameRate, exportConfig
                    )
            }

            2 -> {
                val dialogViewModel = fragment.dialogViewModel
                dialogViewModel.state.update {
                    ExportDialogState(false, false, dialogViewModel::onStateHandled, 7)
                }
            }

            3 -> fragment.settingsViewModel().selectQuality(Owner.FastPreview)
            4 -> fragment.settingsViewModel().selectQuality(Owner.HD720)
            else -> fragment.settingsViewModel().selectQuality(Owner.HD1080)
        }
    }
}
