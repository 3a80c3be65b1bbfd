package com.lanrovo.redwood.toolbox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.animation.MotionType
import app.timeline.ImageOverlayTimelineItem
import app.timeline.MotionItem
import app.timeline.OverlayMotion
import app.timeline.TextTimelineItem
import app.toolbox.MotionOption
import com.lanrovo.jalvomex.R
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import redwood.RedwoodTimelineManager
import viewmodels.MotionTab

/**
 * The motion page's model (MotionFragment): how the layer [trackId] (a text or a picture over the
 * video) comes in, moves while it shows and goes out. Each tab has its motion and a slider: coming
 * in and going out take that share of the layer's length (shown to a tenth of a second), the loop
 * repeats 1 to 10 times (the tree's text animation rules). Each change is put on the layer.
 */
class MotionViewModel(
    val timelineManager: RedwoodTimelineManager,
    val trackId: Int,
) : ViewModel() {

    /** The tab shown, each tab's motion and slider (0 to 1). */
    data class MotionState(
        val tab: MotionTab,
        val inType: MotionType,
        val inShare: Float,
        val loopType: MotionType,
        val loopShare: Float,
        val outType: MotionType,
        val outShare: Float,
        val intensity: Float,
    )

    data class ViewState(val items: List<MotionOption>, val duration: Float, val sliderValue: Float, val mode: MotionTab)

    private val lengthUs: Long
    val finalState: MutableStateFlow<MotionState>

    init {
        val layer = timelineManager.findItem(trackId)
        val motion = when (layer) {
            is TextTimelineItem -> layer.motion
            is ImageOverlayTimelineItem -> layer.motion
            else -> OverlayMotion(MotionItem(MotionType.None, 500_000), MotionItem(MotionType.None, 500_000), MotionItem(MotionType.None, 1))
        }
        lengthUs = layer?.let { it.end - it.start } ?: 0L
        val inShare = share(motion.inMotionType.durationUs)
        finalState = MutableStateFlow(
            MotionState(
                MotionTab.In,
                motion.inMotionType.motionType, inShare,
                motion.loopMotionType.motionType, ((motion.loopMotionType.durationUs - 1) / 9f).coerceIn(0f, 1f),
                motion.outMotionType.motionType, share(motion.outMotionType.durationUs),
                inShare,
            ),
        )
        // The slider moves the shown tab's share; each change is put on the layer.
        finalState.drop(1).onEach { put(it) }.launchIn(viewModelScope)
    }

    val motionState: LiveData<ViewState> = finalState.map { state ->
        val type = typeOf(state)
        val options = if (state.tab == MotionTab.Loop) LOOP else IN_OUT
        val duration = if (state.tab == MotionTab.Loop) loopCount(state.intensity).toFloat()
        else (lengthUs * state.intensity / 100_000).toInt() / 10f
        ViewState(options.map { it.copy(isSelected = !it.isSeparator && it.type == type) }, duration, state.intensity, state.tab)
    }.asLiveData()

    /** A tab tapped: its motion and slider are shown. */
    fun setDirection(tab: MotionTab) {
        val state = finalState.value
        val share = when (tab) {
            MotionTab.In -> state.inShare
            MotionTab.Loop -> state.loopShare
            MotionTab.Out -> state.outShare
        }
        finalState.value = state.copy(tab = tab, intensity = share)
    }

    /** The shown tab's motion. */
    fun setMotionType(type: MotionType) {
        val state = finalState.value
        finalState.value = when (state.tab) {
            MotionTab.In -> state.copy(inType = type)
            MotionTab.Loop -> state.copy(loopType = type)
            MotionTab.Out -> state.copy(outType = type)
        }
    }

    /** A motion tapped in the list. */
    fun selectMotion(type: MotionType) = setMotionType(type)

    private fun typeOf(state: MotionState) = when (state.tab) {
        MotionTab.In -> state.inType
        MotionTab.Loop -> state.loopType
        MotionTab.Out -> state.outType
    }

    private fun share(durationUs: Long) = if (lengthUs > 0) (durationUs.toFloat() / lengthUs).coerceIn(0f, 1f) else 0f

    /** The slider's value goes to the shown tab; the layer takes the three motions. */
    private fun put(state: MotionState) {
        val s = when (state.tab) {
            MotionTab.In -> state.copy(inShare = state.intensity)
            MotionTab.Loop -> state.copy(loopShare = state.intensity)
            MotionTab.Out -> state.copy(outShare = state.intensity)
        }
        if (s != state) {
            finalState.value = s
            return
        }
        timelineManager.setMotion(
            trackId,
            MotionItem(s.inType, (lengthUs * s.inShare).toLong()),
            MotionItem(s.outType, (lengthUs * s.outShare).toLong()),
            MotionItem(s.loopType, loopCount(s.loopShare)),
        )
        timelineManager.notifyChanged()
    }

    /** The loop's slider 0 to 1 as 1 to 10 repeats. */
    private fun loopCount(share: Float): Long = (9 * share + 1).roundToLong()

    companion object {
        /** Coming in and going out (the tree's list, in its order, with its lines). */
        val IN_OUT = listOf(
            MotionOption(null, -1, -1, isSeparator = true),
            MotionOption(MotionType.Fade, R.drawable.ic_fade_in, R.string.fade),
            MotionOption(null, -1, -1, isSeparator = true),
            MotionOption(MotionType.ZoomIn, R.drawable.ic_scale_in, R.string.scale_in),
            MotionOption(MotionType.ZoomOut, R.drawable.ic_scale_out, R.string.scale_out),
            MotionOption(null, -1, -1, isSeparator = true),
            MotionOption(MotionType.SpinRight, R.drawable.ic_rotate_right, R.string.spin_right),
            MotionOption(MotionType.SpinLeft, R.drawable.ic_rotate_left, R.string.spin_left),
            MotionOption(null, -1, -1, isSeparator = true),
            MotionOption(MotionType.SlideUp, R.drawable.ic_transition_up, R.string.slide_up),
            MotionOption(MotionType.SlideDown, R.drawable.ic_transition_down, R.string.slide_down),
            MotionOption(MotionType.SlideRight, R.drawable.ic_transition_right, R.string.slide_right),
            MotionOption(MotionType.SlideLeft, R.drawable.ic_transition_left, R.string.slide_left),
        )

        /** The loops (the tree's text loops: breathe, heartbeat, blink, shake, float). */
        val LOOP = listOf(
            MotionOption(null, -1, -1, isSeparator = true),
            MotionOption(MotionType.Breathe, R.drawable.ic_breath, R.string.breathe),
            MotionOption(MotionType.Pulse, R.drawable.ic_heartbeat, R.string.heartbeat),
            MotionOption(MotionType.Blink, R.drawable.ic_blink, R.string.blink),
            MotionOption(MotionType.Wiggle, R.drawable.ic_shake, R.string.shake),
            MotionOption(MotionType.Bounce, R.drawable.ic_float, R.string.float_text),
        )
    }
}
