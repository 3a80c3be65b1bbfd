/*
 * Runs one of three export-settings actions, chosen by the id given at construction. Id 0 shows a
 * rewarded ad and passes a new callback with id 1 to showAd. Id 1 marks the watermark as removed
 * and hides its controls. Any other id returns the result of the fragment's m0().
 */
package app.redwood

import android.view.View
import app.rewardedads.AdType
import com.lanrovo.lanrovo.ExportSettingsFragment

class ExportSettingsCallback(
    private val fragment: ExportSettingsFragment,
    private val id : Int,
) : () -> Any {
    override fun invoke() : Any {
        when(id) {
            0 -> {
                val fr = fragment
                fr.rewardedAds.value.showAd(
                    fr.j0(),
                    AdType.RedwoodWatermark,
                    ExportSettingsCallback(fr, 1)
                )
                return Unit
            }
            1 -> {
                val fr = fragment
                val viewModel = fr.mediaViewModel.value
                // The editor flag is set before the timeline refresh, so the refresh runs with the
                // watermark already marked as removed.
                viewModel.editor.isWatermarkRemoved = true
                viewModel.timelineManager().refresh()
                fr.binding.watermarkLabel.visibility = View.GONE
                fr.binding.removeWatermarkButton.visibility = View.GONE
                return Unit
            }
            else -> return fragment.m0()
        }
    }
}
