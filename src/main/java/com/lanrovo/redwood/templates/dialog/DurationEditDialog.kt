/*
 * Dialog that lets the user pick a duration on a slider bounded by minimum and maximum limits.
 * onCreateView inflates the layout, checks that every required child exists and stores them in the
 * lateinit binding, so onViewCreated depends on it having succeeded. onViewCreated reads
 * DurationLimits from the lazy initializer. When limits are present, it sets the slider range, the
 * step and three text labels. It then registers the slider listener and the done and cancel click
 * handlers.
 */
package com.lanrovo.redwood.templates.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import arguments.DurationArguments
import bindinghelpers.ViewBindingLookup
import bindings.AdjustItemBinding
import com.bumptech.glide.d_2
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.lanrovo.jalvomex.R
import ui.dialog.DurationEditClickListener
import editorcore.DurationLimits
import app.ui.dispatch.SliderChangeListener

class DurationEditDialog : DialogFragment() {
    /**
     * Assigned only on the success path of onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdjustItemBinding
    /**
     * Default lazy is synchronized and computed once. onViewCreated casts the result to a nullable
     * DurationLimits, and a null result skips all slider and label setup.
     */
    private val durationLimitsLazy = lazy(DurationArguments(8, this))
    /**
     * Held as a field so a single listener instance is created with the dialog and reused rather
     * than built on each view creation.
     */
    private val sliderListener = SliderChangeListener(7, this)

    override fun getTheme(): Int = R.style.DurationEditDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.edit_duration_dialog, container, false)
        // Every required child must be present; the id of the first missing one is reported.
        var missingId = R.id.dialogDoneBtn
        // Each lookup below is nested inside the previous success, and missingId is advanced
        // before each lookup, so a failure leaves it pointing at the first absent child.
        val doneBtn = ViewBindingLookup.findChildViewById(view, R.id.dialogDoneBtn) as MaterialTextView?
        if (doneBtn != null) {
            missingId = R.id.dialogLoginCancelBtn
            val cancelBtn = ViewBindingLookup.findChildViewById(view, R.id.dialogLoginCancelBtn) as MaterialTextView?
            if (cancelBtn != null) {
                missingId = R.id.dialogTitle
                // The title is only checked for presence; it is not passed to the binding.
                if ((ViewBindingLookup.findChildViewById(view, R.id.dialogTitle) as MaterialTextView?) != null) {
                    missingId = R.id.durationSlider
                    val slider = ViewBindingLookup.findChildViewById(view, R.id.durationSlider) as Slider?
                    if (slider != null) {
                        missingId = R.id.maxDuration
                        val maxDuration = ViewBindingLookup.findChildViewById(view, R.id.maxDuration) as MaterialTextView?
                        if (maxDuration != null) {
                            missingId = R.id.minDuration
                            val minDuration = ViewBindingLookup.findChildViewById(view, R.id.minDuration) as MaterialTextView?
                            if (minDuration != null) {
                                missingId = R.id.selectedDuration
                                val selectedDuration =
                                    ViewBindingLookup.findChildViewById(view, R.id.selectedDuration) as MaterialTextView?
                                if (selectedDuration != null) {
                                    missingId = R.id.sliderLayout
                                    // sliderLayout is also only checked for presence; the binding
                                    // receives the root instead.
                                    if ((ViewBindingLookup.findChildViewById(view, R.id.sliderLayout) as ConstraintLayout?) != null) {
                                        // The inflated root itself must be a ConstraintLayout, or
                                        // this cast throws ClassCastException.
                                        val layout = view as ConstraintLayout
                                        binding = AdjustItemBinding(
                                            layout,
                                            doneBtn,
                                            cancelBtn,
                                            slider,
                                            maxDuration,
                                            minDuration,
                                            selectedDuration,
                                        )
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the fully qualified "package:type/entry" form, so the message
        // names the exact missing view.
        val resourceName = view.resources.getResourceName(missingId)
        // An absent child is reported as a NullPointerException, which ends the dialog's view
        // creation.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val limits = durationLimitsLazy.value as DurationLimits?
        if (limits != null) {
            val maxDuration = limits.maxDuration
            val minDuration = limits.minDuration
            val selectedDuration = limits.selectedDuration

            // The value is assigned before the range bounds.
            binding.slider.value = selectedDuration.toFloat()
            binding.slider.valueFrom = minDuration.toFloat()
            // A maxDuration of 0 leaves the slider's existing valueTo in place instead of making a
            // zero-width range.
            if (maxDuration != 0) binding.slider.valueTo = maxDuration.toFloat()
            // Whole-number bounds with a step of 1 always keep the range a multiple of the step.
            // For example, min 3 and max 10 give eight stops, 3 through 10.
            binding.slider.stepSize = 1f

            binding.minDuration.text = d_2.B(minDuration)
            // Reads valueTo back from the slider rather than using maxDuration. When maxDuration
            // was 0, the label shows the layout's own upper bound.
            binding.maxDuration.text = d_2.B(binding.slider.valueTo.toInt())
            binding.selectedDuration.text = d_2.B(selectedDuration)
        }

        binding.slider.a(sliderListener)

        // Done and cancel share one listener class and differ only in the second argument, 0 here
        // and 1 below.
        binding.doneBtn.setOnClickListener(DurationEditClickListener(this, 0))

        binding.cancelBtn.setOnClickListener(DurationEditClickListener(this, 1))
    }
}
