/*
 * Builds the trim tool panel: a TrimView showing the kept span of the media, preset buttons and a
 * label with the kept length. onCreateView checks each needed child in turn and builds the
 * binding. onViewCreated then attaches the trim begin, change and end callbacks and the preset and
 * custom click listeners, and starts observing the view model created with this tool's id. Each
 * state goes to bindView, which loads thumbnails for the trim view and turns the kept span into a
 * mm:ss:S string.
 */
package com.lanrovo.redwood.toolbox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.toolbox.listeners.FragmentCallback
import com.lanrovo.redwood.toolbox.view.TrimView
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.toolbox.databinding.FragmentTrimBinding
import app.toolbox.listeners.TrimBeginCallback
import java.text.SimpleDateFormat
import java.util.TimeZone
import app.toolbox.listeners.TrimChangeCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.toolbox.listeners.CustomSecondClickListener
import app.toolbox.listeners.TrimPresetClickListener as TrimClickListener
import app.toolbox.viewmodel.TrimViewModel

class TrimFragment(toolId: Int) : ToolFragment(toolId) {
    val viewModel: TrimViewModel by viewModel { parametersOf(toolId) }
    lateinit var binding: FragmentTrimBinding
    /**
     * UTC keeps a length in milliseconds free of any local offset; S is unpadded milliseconds, so
     * 1.5 s formats as 00:01:500 and 0.05 s as 00:00:50, and lengths of an hour or more show only
     * the minutes past the hour.
     */
    val timeFormat = SimpleDateFormat("mm:ss:S").apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_trim, container, false)
        // Id of the view being looked up, named in the error if it is missing
        var missingId = R.id.buttonsContainer
        // The same chained lookup as in other tools: missingId tracks the id being sought, and
        // buttonsContainer is only checked, not kept.
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonsContainer) != null) {
            missingId = R.id.custom_second
            val customSecond = ViewBindings.findChildViewById<ImageView>(view, R.id.custom_second)
            if (customSecond != null) {
                missingId = R.id.one_second
                val oneSecond = ViewBindings.findChildViewById<TextView>(view, R.id.one_second)
                if (oneSecond != null) {
                    missingId = R.id.orignial
                    val orignial = ViewBindings.findChildViewById<TextView>(view, R.id.orignial)
                    if (orignial != null) {
                        missingId = R.id.seconds
                        val seconds = ViewBindings.findChildViewById<TextView>(view, R.id.seconds)
                        if (seconds != null) {
                            missingId = R.id.trimView
                            val trimView = ViewBindings.findChildViewById<TrimView>(view, R.id.trimView)
                            if (trimView != null) {
                                // The root is cast before the last two lookups, so a root of
                                // another type throws ClassCastException before those views are
                                // checked.
                                val root = view as ConstraintLayout
                                missingId = R.id.zero_one_second
                                val zeroOneSecond = ViewBindings.findChildViewById<TextView>(view, R.id.zero_one_second)
                                if (zeroOneSecond != null) {
                                    missingId = R.id.zero_three_second
                                    val zeroThreeSecond =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.zero_three_second)
                                    if (zeroThreeSecond != null) {
                                        binding = FragmentTrimBinding(
                                            root, customSecond, oneSecond, orignial,
                                            seconds, trimView, zeroOneSecond, zeroThreeSecond
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {



        // All three trim callbacks are set before observing starts, so they are in place when the
        // first state reaches the view.
        binding.trimView.trimBeginListener = TrimBeginCallback(21, this)
        binding.trimView.setTrimChangeListener(TrimChangeCallback(20, this))
        binding.trimView.trimEndListener = FragmentCallback(23, this)
        // Read once here, so the custom-seconds listener keeps the duration as it was at this
        // point even if the view model's value changes later.
        val maxDuration = viewModel.durationSeconds.value.toLong()


        // Each preset gets its own index, from 0 for one second to 3 for a tenth of a second.
        binding.oneSecond.setOnClickListener(TrimClickListener(this, 0))
        binding.orignial.setOnClickListener(TrimClickListener(this, 1))
        binding.seconds.setOnClickListener(TrimClickListener(this, 2))
        binding.zeroOneSecond.setOnClickListener(TrimClickListener(this, 3))
        binding.customSecond.setOnClickListener(CustomSecondClickListener(this, maxDuration.toFloat()))
        viewModel.viewState.observe(viewLifecycleOwner, ::bindView)
    }

    /**
     * Shows the part of the media kept: the trim view's arrows and thumbnails, the main track's
     * items it moves, and the length kept.
     */
    fun bindView(state: app.toolbox.viewmodel.TrimState) {
        // maxOf keeps the request at one frame or more even when frameQuantity is 0 or negative.
        val frames = viewModel.loadFrames(maxOf(1, binding.trimView.frameQuantity))
        // Passes the state's span, items and item id with the frames, plus a new empty list as the
        // last argument.
        binding.trimView.updateTrim(state.start, state.end, state.items, frames, state.itemId, arrayListOf<Any>())
        // start and end are scaled by the total duration, so they act as shares of it: start 0.25,
        // end 0.75 and a 10 s duration give 5 s kept.
        val seconds = (state.end - state.start) * viewModel.durationSeconds.value
        // Seconds become milliseconds for a Date counted from the epoch, dropping any fraction of
        // a millisecond; 5 s shows as 00:05:0.
        binding.zeroThreeSecond.text = timeFormat.format(java.util.Date((seconds * 1000).toLong()))
    }
}
