/*
 * Handles clicks for a duration edit dialog. When i is 0, it posts the rounded slider value under
 * DURATION_EDIT_DIALOG_REQUEST, adding the screen id when the dialog's arguments hold one. It then
 * detaches the slider listener and dismisses the dialog; any other i only dismisses.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.lanrovo.redwood.templates.dialog.DurationEditDialog
import kotlin.math.roundToInt

class DurationEditDialogClickListener(
    val dialog: DurationEditDialog,
    val i: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(i) {
            0 -> {
                // roundToInt rounds ties up, so 12.5 gives 13.
                val result = dialog.binding.slider.value.roundToInt()
                val bundle = Bundle()
                bundle.putInt("DURATION_EDIT_DIALOG_RESULT_DURATION", result)
                val args = dialog.arguments
                // The screen id is copied only when the key exists, so receivers must treat
                // DURATION_EDIT_DIALOG_RESULT_SCREEN_ID as optional.
                if (args != null && args.containsKey("DURATION_EDIT_DIALOG_SCREEN_ID")) {
                    val currentScreenId = args.getLong("DURATION_EDIT_DIALOG_SCREEN_ID")
                    bundle.putLong("DURATION_EDIT_DIALOG_RESULT_SCREEN_ID", currentScreenId)
                }
                dialog.setFragmentResult("DURATION_EDIT_DIALOG_REQUEST", bundle)
                dialog.binding.slider.removeOnChangeListener(dialog.sliderListener)
                dialog.dialog?.dismiss()
            }
            else -> dialog.dialog?.dismiss()
        }
    }
}
