/*
 * Handles a click in the duration edit dialog. Mode 0 sends the slider duration as a result and
 * closes the dialog; any other mode closes it without a result.
 */
package ui.dialog

import android.os.Bundle
import android.view.View
import com.lanrovo.redwood.templates.dialog.DurationEditDialog
import kotlin.math.roundToInt

class DurationEditClickListener(
    private val dialog: DurationEditDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The slider value is rounded to the nearest whole number; for example, 12.6
                // becomes 13.
                val resultValue = dialog.binding.slider.value.roundToInt()
                val result = Bundle().run {
                    putInt("DURATION_EDIT_DIALOG_RESULT_DURATION", resultValue)
                    // The screen id is copied only when the dialog arguments include it, so
                    // receivers must treat it as optional.
                    dialog.M
                        ?.takeIf { it.containsKey("DURATION_EDIT_DIALOG_SCREEN_ID") }
                        ?.let { arguments ->
                            putLong(
                                "DURATION_EDIT_DIALOG_RESULT_SCREEN_ID",
                                arguments.getLong("DURATION_EDIT_DIALOG_SCREEN_ID")
                            )
                        }
                    this
                }
                dialog.D()
                    .l0("DURATION_EDIT_DIALOG_REQUEST", result)
                dialog.binding.slider.S.remove(dialog.sliderListener)
                dialog.S0?.dismiss()
            }
            else -> {
                dialog.S0?.dismiss()
            }
        }
    }
}
