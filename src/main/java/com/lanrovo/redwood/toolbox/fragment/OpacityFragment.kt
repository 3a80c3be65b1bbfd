/*
 * Drives a single slider for the selected timeline layer and can copy that layer's opacity onto
 * every image overlay and animated item. onCreateView builds a SliderBinding from the slider and
 * its value text. onViewCreated attaches the change listener, seeds the slider from the view model
 * and, when a listener has been set, shows the container's applyToAll control only for image
 * overlay or animated layers. applyOpacityToSelected then writes the copied value back through the
 * timeline manager and notifies its observers.
 */
package com.lanrovo.redwood.toolbox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.slider.Slider
import com.lanrovo.redwood.toolbox.ToolContainerFragment
import com.lanrovo.jalvomex.R
import fragmentlisteners.ToolFragmentListener
import app.toolbox.viewmodel.ToolPageProvider
import app.toolbox.viewmodel.ToolViewModelResolver
import app.ui.binding.SliderBinding
import app.timeline.AnimatedTimelineItem
import app.timeline.ImageOverlayTimelineItem
import app.toolbox.listeners.OpacitySliderListener
import app.toolbox.viewmodel.ToolIdParameters
import app.toolbox.viewmodel.OpacityViewModel

class OpacityFragment(
    toolId: Int
) : ToolFragment(toolId) {
    lateinit var binding: SliderBinding
    /**
     * Resolved lazily without locking on first access, which happens in onViewCreated.
     */
    val viewModel: OpacityViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ToolViewModelResolver(this, ToolPageProvider(13, this), ToolIdParameters(toolId, 9), 8)
    )
    /**
     * Stays null until setListener is called; while null, onViewCreated leaves the applyToAll
     * control as it is.
     */
    private var listener: ToolFragmentListener? = null

    override fun setListener(listener: ToolFragmentListener?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_opacity, container, false)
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The change listener is added before the value is set, so it also receives this initial
        // programmatic change.
        binding.valueSlider.addOnChangeListener(OpacitySliderListener(2, this))
        binding.valueSlider.value = viewModel.duration

        listener?.apply {
            // first throws NoSuchElementException if no layer carries the selected clip id.
            val layer = viewModel.timeline.timeline.layers.first { it.id == viewModel.selectedClipId }
            // Only image overlays and animated items show applyToAll, matching the two lists that
            // applyOpacityToSelected writes to.
            val isVisible = when (layer) {
                is ImageOverlayTimelineItem -> true
                is AnimatedTimelineItem -> true
                else -> false
            }
            (container as ToolContainerFragment).binding.applyToAll.isVisible = isVisible
        }
    }

    /**
     * Reads the selected layer's opacity and assigns it to every image overlay and animated item,
     * the selected layer included if it is one of them; other layer kinds keep their opacity. The
     * timeline object is handed back to setTimeline and observers are then notified. It throws
     * NoSuchElementException if the selected id matches no layer.
     */
    override fun applyOpacityToSelected() {
        viewModel.timeline.let { timelineManager ->
            timelineManager.timeline.layers.first { it.id == viewModel.selectedClipId }.let { layer ->
                val value = layer.opacity
                timelineManager.timeline.apply {
                    imageOverlays.forEach { it.opacity = value }
                    animatedItems.forEach { it.opacity = value }
                }.also { timelineManager.setTimeline(it) }
                timelineManager.notifyObservers()
            }
        }
    }
}
