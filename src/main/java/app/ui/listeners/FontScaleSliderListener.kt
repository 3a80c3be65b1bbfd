/*
 * Turns a slider position into a font-scale percentage using three linear pieces and shows it on
 * the badge. Only user drags are handled, so slider moves made in code do not rewrite the dialog's
 * percentage.
 */
package app.ui.listeners

import com.lanrovo.videoeditor.ui.screen.single.ChangeFontScaleDialog
import numbers.IntConversions
import sliders.AnimatedListContainer
import sliders.SliderChangeListener

class FontScaleSliderListener(val dialog: ChangeFontScaleDialog) : SliderChangeListener {
    override fun onSliderChanged(slider: AnimatedListContainer?, value: Float, fromUser: Boolean) {
        if (fromUser) {
            with(dialog) {
                // Below 200, lowSlope counts up from minPercent. Values from 200 through 800
                // inclusive use midSlope from lowBreakpoint, so 200 maps exactly to lowBreakpoint.
                // Above 800, highSlope continues from highBreakpoint.
                percentage = if (value < 200) {
                    IntConversions.floatToInt(value / lowSlope) + minPercent
                } else if (value in 200f..800f) {
                    IntConversions.floatToInt((value - 200) / midSlope) + lowBreakpoint
                } else {
                    IntConversions.floatToInt((value - 800) / highSlope) + highBreakpoint
                }
                binding.recommendedBadge.text = "$percentage%"
                updateSliderColor()
            }
        }
    }
}
