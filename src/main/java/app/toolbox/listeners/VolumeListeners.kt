package app.toolbox.listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.timeline.AudioTimelineItem
import app.timeline.VideoTimelineItem
import com.google.android.material.slider.Slider
import com.lanrovo.redwood.toolbox.fragment.VolumeFragment
import kotlin.math.roundToInt

/**
 * The volume panel's slider (moved out of the merged app.ui.dispatch.SliderChangeListener, its
 * kind 5): the value shown as a percentage and set on the item's sound (a video's sound, or the
 * audio layer).
 */
class VolumeSliderListener(val fragment: VolumeFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Not gated on fromUser, e.g. 0.75 shows "75".
        fragment.binding.nameView.text = (100 * value).roundToInt().toString()
        val viewModel = fragment.fadeViewModel()
        when (val track = viewModel.timeline.mediaTracks.items().firstOrNull { it.id == viewModel.trackId }) {
            is VideoTimelineItem -> {
                track.volume = value
                track.audioTrack?.volume = value
            }
            is AudioTimelineItem -> track.volume = value
            else -> Unit
        }
    }
}

/** The volume slider's touches (the merged app.callback.ViewTouchListener's kind 6): never consumed. */
class VolumeTouchListener(val fragment: VolumeFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = false
}
