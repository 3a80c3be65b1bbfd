package app.toolbox.listeners

import app.timeline.Layer
import com.google.android.material.slider.Slider
import com.lanrovo.redwood.toolbox.fragment.OpacityFragment
import kotlin.math.roundToInt

/**
 * The opacity panel's slider (moved out of the merged app.ui.dispatch.SliderChangeListener, its
 * kind 2): a drag sets the layer's opacity and shows it; the label shows the value in per cent.
 */
class OpacitySliderListener(val kind: Int, val target: OpacityFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            val vm = target.viewModel
            val timeline = vm.timeline
            val project = timeline.timeline
            // The first layer whose id matches is used; if none matches, only the label changes.
            val layer: Layer? = project.layers.firstOrNull { it.id == vm.trackId }
            if (layer != null) {
                layer.opacity = value
                // Publishes the updated project before refresh so that refresh sees the new opacity.
                timeline.update(project)
                timeline.refresh()
            }
        }
        // value runs as a fraction, e.g. 0.456 shows "46%".
        target.binding.valueLabel.text = (value * 100).roundToInt().toString() + "%"
    }
}
