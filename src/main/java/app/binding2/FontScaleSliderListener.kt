/*
 * Turns user moves of a font-scale slider into a percentage on the dialog, shows it with a percent
 * sign and recolours the slider.
 */
package app.binding2

import com.google.android.material.slider.Slider
import com.lanrovo.videoeditor.ui.screen.single.ChangeFontScaleDialog
import android.widget.TextView
import kotlin.math.roundToInt

class FontScaleSliderListener(
    val dialog: ChangeFontScaleDialog
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            when {
                // The mapping is piecewise linear: values below 200, from 200 to 800 inclusive,
                // and above 800 each divide their offset by their own slope. For example, 500
                // gives round(300 / midSlope) + midStart.
                value < 200.0f -> dialog.sliderPercentage = (value / dialog.lowSlope).roundToInt() + dialog.lowerBound
                value in 200.0f..800.0f -> dialog.sliderPercentage = ((value - 200) / dialog.midSlope).roundToInt() + dialog.midStart
                else -> dialog.sliderPercentage = ((value - 800) / dialog.highSlope).roundToInt() + dialog.midEnd
            }
            (dialog.binding.fontScaleText as TextView).text = "${dialog.sliderPercentage}%"
            dialog.updateSliderColor()
        }
    }
}
