/*
 * Routes one slider callback to one of eleven handlers chosen by kind, casting target to that
 * handler's screen type; a mismatched kind and target fails with ClassCastException. Several
 * branches act only when fromUser is true, and the opacity branch still refreshes its label when
 * it is false. Other branches update labels, view-model flows or the timeline project on every
 * callback, including programmatic ones. Percent labels multiply the 0–1 value by 100 and round.
 * Duration labels treat the value as seconds, and the timeline branch treats it as milliseconds.
 */
package app.ui.dispatch

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import app.timeline.AudioTimelineItem
import app.timeline.Layer
import app.timeline.MediaTrack
import app.timeline.TemplateTimelineItem
import app.timeline.VideoTimelineItem
import app.ui.binding.SliderBinding
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.lanrovo.design.view.RedwoodColorPicker
import com.lanrovo.redwood.core.asPx
import com.lanrovo.redwood.templates.dialog.DurationEditDialog
import com.lanrovo.redwood.timeline.TimelineScrollView
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.redwood.toolbox.fragment.FilterFragment
import com.lanrovo.redwood.toolbox.fragment.MotionFragment
import com.lanrovo.redwood.toolbox.fragment.OpacityFragment
import com.lanrovo.redwood.toolbox.fragment.SizeFragment
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import com.lanrovo.redwood.toolbox.fragment.VolumeFragment
import com.lanrovo.lanrovo.ExportSettingsFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.update
import xn.d_2
import xn.f_2

// Dispatches slider changes to the screen selected by kind.
class SliderChangeListener(
    val kind: Int,
    val target: Any?
) : f_2 {
    override fun a(
        slider: d_2<*>,
        value: Float,
        fromUser: Boolean
    ) {
        // The cast is needed for the haptic feedback calls in branches 6 and 7.
        val view0 = slider as Slider
        when (kind) {
            0 -> {
                val filterFragment = target as FilterFragment
                if (fromUser) {
                    filterFragment.viewModel.setIntensity(value, fromUser)
                }
            }
            1 -> {
                val motionFragment = target as MotionFragment
                if (fromUser) {
                    val state = motionFragment.viewModel.finalState
                    val current = state.value
                    // copy replaces only intensity and keeps the rest of finalState.
                    state.value = current.copy(intensity = value)
                }
            }
            2 -> {
                val opacityFragment = target as OpacityFragment
                if (fromUser) {
                    val vm = opacityFragment.vm
                    val timeline = vm.timeline
                    val trackId = vm.trackId
                    val project = timeline.timeline
                    val layers = project.layers()
                    // The layer is found by id. If no layer matches, the project is left as is,
                    // but the label below still updates.
                    var layer: Layer? = null
                    for (item in layers) {
                        if ((item as Layer).id == trackId) {
                            layer = item
                            break
                        }
                    }
                    if (layer != null) {
                        layer.setOpacity(value)
                        // Opacity is written into the project before it is pushed to the timeline
                        // and refreshed.
                        timeline.update(project)
                        timeline.refresh()
                    }
                }
                // Runs whether or not the change came from the user. For example, 0.456 becomes
                // 45.6, rounds to 46, and shows "46%".
                opacityFragment.binding.valueLabel.text = (value * 100).roundToInt().toString() + "%"
            }
            3 -> {
                val sizeFragment = target as SizeFragment
                sizeFragment.binding.valueLabel.text =
                    value.roundToInt().toString()
                val sizeViewModel = sizeFragment.vm
                val number = value.roundToInt()
                val progress = sizeViewModel.progress
                // The same rounded number goes to the label and the progress flow. For example,
                // 12.5 rounds to 13 in both.
                progress.update { number }
            }
            4 -> {
                val transitionFragment = target as TransitionFragment
                if (fromUser) {
                    transitionFragment.viewModel.sliderValue.value = value
                }
            }
            5 -> {
                val volumeFragment = target as VolumeFragment
                // For example, 0.75 shows "75". The label updates even when no track matches.
                val text = (100 * value).roundToInt().toString()
                volumeFragment.binding.nameView.text = text
                val viewModel = volumeFragment.viewModel
                val absGroups = viewModel.timeline.timeline.tracks()
                val iterator = absGroups.iterator()
                var myAudio: MediaTrack? = null
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if ((next as MediaTrack).id == viewModel.trackId) {
                        myAudio = next
                        break
                    }
                }
                if (myAudio != null) {
                    // A video item sets volume on its audio track only if it has one, and an audio
                    // item sets its own volume. A template item is left unchanged, and any other
                    // track type throws NoWhenBranchMatchedException.
                    if (myAudio is VideoTimelineItem) {
                        val audioTrack = myAudio.audioTrack
                        if (audioTrack != null) {
                            audioTrack.volume = value
                        }
                    } else if (myAudio is AudioTimelineItem) {
                        (myAudio as AudioTimelineItem).volume = value
                    } else if (myAudio !is TemplateTimelineItem) {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            6 -> {
                val sliderBinding = target as SliderBinding
                // toInt truncates, so 7.9 shows "7".
                sliderBinding.valueLabel.text = value.toInt().toString()
                view0.performHapticFeedback(1)
            }
            7 -> {
                val durationEditDialog = target as DurationEditDialog
                val adjustItemBinding = durationEditDialog.binding
                val adjustItemBinding1 = adjustItemBinding
                val durationTextView = adjustItemBinding1.durationLabel as MaterialTextView
                // The value is taken as whole seconds. For example, 75.4 rounds to 75, becomes
                // 75000 ms, and formats as "01:15".
                val duration = value.roundToInt()
                val offset = duration * 1000L
                val date = Date(offset)
                val textView = SimpleDateFormat("mm:ss")
                // Formatting in GMT keeps the local time zone offset out of the mm:ss text.
                val timeZone = TimeZone.getTimeZone("GMT")
                textView.timeZone = timeZone
                val string = textView.format(date)
                durationTextView.text = string
                view0.performHapticFeedback(3)
            }
            8 -> {
                val exportSettingsFragment = target as ExportSettingsFragment
                if (fromUser) {
                    val exportBinding = exportSettingsFragment.binding
                    val binding = exportBinding
                    val rootView = binding.root
                    rootView.performHapticFeedback(6)
                }
            }
            9 -> {
                val timelineView1 = target as TimelineView
                if (fromUser) {
                    // The value is truncated to whole milliseconds, so 1500.7 becomes 1500 ms.
                    val int = value.toInt()
                    val millis = int
                    val intDuration = millis
                    val ms = DurationUnit.MILLISECONDS
                    val duration = intDuration.toDuration(ms)
                    val timelineViewBinding = timelineView1.binding
                    val timeLineViewBinding1 = timelineViewBinding
                    val zoomInButton = timeLineViewBinding1.zoomInButton as TextView
                    val formattedDuration = TimelineView.formatTime(duration)
                    zoomInButton.text = formattedDuration
                    val binding1 = timelineViewBinding
                    val keyCont = binding1.keyframeContainer as ConstraintLayout
                    val keyContInstance = keyCont
                    // The scroll waits for keyframeContainer to be laid out, then moves to the
                    // pixel offset asPx derives from the duration and the current scale.
                    keyContInstance.doOnLayout {
                        val binding4 = timelineView1.binding
                        val timline = binding4.redoButton as TimelineScrollView
                        val pxSum = asPx(duration, timelineView1.scale)
                        timline.scrollTo(pxSum, 0)
                    }
                    val tuParam = duration
                    // The callback fires right away with the same duration, possibly before the
                    // deferred scroll runs.
                    timelineView1.onScrollFromUi.invoke(tuParam)
                }
            }
            else -> {
                // Any kind outside 0–9 treats target as a color picker and calls updateAlpha
                // regardless of value or fromUser.
                val colorPicker = target as RedwoodColorPicker
                colorPicker.updateAlpha()
            }
        }
    }
}
