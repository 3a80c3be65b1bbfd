/*
 * Receives a hex string without its '#', prefixes it, dispatches a ProjectEditAction2 for the
 * stored position and dismisses the picker. Both mode branches run the same steps, so mode does
 * not change the result.
 */
package app.colors

import app.editor4.ProjectEditAction2
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Replaces the color at [position] with the entered hex color and closes the picker.
 */
class HexColorCallback(
    val fragment: CustomColorsFragment,
    val position: Int,
    val picker: BottomSheetDialog,
    val mode: Int
) : (String) -> Unit {

    override fun invoke(hexColor: String) {
        when (mode) {
            0 -> {
                val viewModel = fragment.viewModel
                // For example "ff0000" becomes "#ff0000".
                val hex = "#" + hexColor
                viewModel.dispatchAction(ProjectEditAction2(hex, position))
                picker.dismiss()
            }
            else -> {
                val viewModel = fragment.viewModel
                val hex = "#" + hexColor
                viewModel.dispatchAction(ProjectEditAction2(hex, position))
                picker.dismiss()
            }
        }
    }
}
