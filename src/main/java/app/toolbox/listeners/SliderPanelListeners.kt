package app.toolbox.listeners

import com.google.android.material.slider.Slider
import com.lanrovo.redwood.toolbox.fragment.SizeFragment
import kotlin.math.roundToInt

/**
 * The text size panel's slider (the merged SliderChangeListener's kind 3): the size shown and
 * asked of the view model (put on the text once it stops changing).
 */
class SizeSliderListener(val kind: Int, val target: SizeFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Runs for code-driven changes too, e.g. 12.6 shows "13" and asks for 13.
        target.binding.valueLabel.text = value.roundToInt().toString()
        target.viewModel.progress.value = value.roundToInt()
    }
}

/** The text size slider's touches (app.ui.dispatch.SizeFragmentHolder): it keeps the page and does nothing. */
class SizeTouchListener(val fragment: SizeFragment) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
    }

    override fun onStopTrackingTouch(slider: Slider) {
    }
}
