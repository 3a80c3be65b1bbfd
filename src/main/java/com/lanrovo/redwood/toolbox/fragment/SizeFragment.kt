/*
 * Edits the font size of the selected text item with a slider. onCreateView builds a SliderBinding
 * from the slider and its value label. onViewCreated seeds the label and slider from the item's
 * style size and only then attaches the change and touch listeners. The change listener is a
 * field, so the same instance can be removed again when the view is destroyed.
 */
package com.lanrovo.redwood.toolbox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.slider.Slider
import com.lanrovo.jalvomex.R
import app.toolbox.viewmodel.ToolViewModelResolver
import app.ui.binding.SliderBinding
import app.toolbox.viewmodel.ToolPageProvider
import app.toolbox.listeners.SizeTouchListener
import app.toolbox.listeners.SizeSliderListener
import app.toolbox.viewmodel.ToolIdParameters
import app.toolbox.viewmodel.SizeViewModel

class SizeFragment(
    toolId: Int
) : ToolFragment(toolId) {
    lateinit var binding: SliderBinding
    /**
     * Resolved lazily without locking; first touched in onViewCreated.
     */
    val viewModel: SizeViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ToolViewModelResolver(this, ToolPageProvider(20, this), ToolIdParameters(toolId, 10), 9)
    )
    /**
     * Held as a field rather than built inline, so onDestroyView can remove this same instance.
     */
    val sliderListener = SizeSliderListener(3, this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_size, container, false)
        var missingId = R.id.slider
        val valueSlider = ViewBindings.findChildViewById<Slider>(view, R.id.slider)
        if (valueSlider != null) {
            missingId = R.id.sliderValue
            val sliderValue = ViewBindings.findChildViewById<TextView>(view, R.id.sliderValue)
            if (sliderValue != null) {
                val root = view as ConstraintLayout
                binding = SliderBinding(
                    root,
                    valueSlider,
                    sliderValue
                )
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Removed before super so the slider still belongs to the live view when the listener is
        // detached.
        binding.valueSlider.removeOnChangeListener(sliderListener)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // first throws NoSuchElementException if no text item has the selected clip id.
        viewModel.timeline.timeline.textItems.first { it.id == viewModel.selectedClipId }
            .apply {
                // A size of 24 gives the label "24" and the slider 24.0; the listeners are added
                // afterwards, so this seeding does not reach them.
                val fontSize = style.size
                binding.valueLabel.text = fontSize.toString()
                binding.valueSlider.value = fontSize.toFloat()
            }

        binding.valueSlider.addOnChangeListener(sliderListener)
        binding.valueSlider.addOnSliderTouchListener(SizeTouchListener(this))
    }
}
