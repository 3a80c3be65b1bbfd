/*
 * Bundles two export-screen callbacks into one no-argument function object, chosen by an integer
 * code. Code 0 calls the watermark gate and passes it a code 1 instance. Code 1 releases the
 * player, notifies editor observers and hides the watermark row and its note.
 */
package app.redwood.ui

import android.view.View
import com.lanrovo.lanrovo.ExportSettingsFragment
import app.reward.RewardPlacement

/**
 * Indexed action invoked from [ExportSettingsFragment].
 */
class ExportSettingsActions(
    private val fragment: ExportSettingsFragment,
    private val action: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (action) {
            WATERMARK_REMOVE_PREMIUM -> fragment.watermarkGate.value.show(
                fragment.j0(),
                RewardPlacement.RedwoodWatermark,
                ExportSettingsActions(fragment, WATERMARK_REMOVE_FREE),
            )
            WATERMARK_REMOVE_FREE -> {
                val vm = fragment.editorViewModel.value
                vm.playbackController.setPlayerReleased(true)
                vm.getEditor().notifyObservers()
                fragment.binding.watermarkRow.visibility = View.GONE
                fragment.binding.watermarkNote.visibility = View.GONE
            }
            else -> return fragment.m0()
        }
        // Codes 0 and 1 reach this line and return Unit; any other code returns the result of
        // fragment.m0() instead.
        return Unit
    }

    companion object {
        const val WATERMARK_REMOVE_PREMIUM: Int = 0b0
        const val WATERMARK_REMOVE_FREE: Int = 0b1
    }
}
