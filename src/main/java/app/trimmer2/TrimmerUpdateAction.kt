/*
 * Handles the trimmer's callbacks, chosen by caseIndex. Case 0 takes a MusicState and sets up the
 * whole screen: it fills in the labels, loads the clipped track into the player, binds the trim
 * area and loads the waveform. In that binding, cases 2 and 3 are passed in as callbacks, and each
 * rebuilds the player's current item with a new start or end. Cases 1 and 4 are also passed in,
 * and they store a position in positionState. So every case except 0 depends on case 0 having set
 * up the player and the trim area first.
 */
package app.trimmer2

import app.playback.events.j0_2
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import androidx.lifecycle.lifecycleScope
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import com.lanrovo.jalvomex.R
import editorui.FlowTransform
import app.editor.SuspendTask
import formatting.formatDurationSeconds
import formatting.formatMillisFraction
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.launchIn
import listeners.LayoutChangeListener
import app.music.MusicState
import sounds.AudioSound
import app.binding2.TrimAreaViewState
import waveform.PathWaveformTask

/** Callbacks of [SoundTrimmer], selected by [caseIndex]. */
class TrimmerUpdateAction(private val trimmer: SoundTrimmer, private val caseIndex: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 ->
                with(trimmer) {
                    val trimState = trimState
                    val uiState = p1 as MusicState

                    // first throws NoSuchElementException if no audio has an order equal to the
                    // trim state.
                    val selectedSound =
                        uiState.soundsPlayerState.audio.first { it.order.toInt() == trimState.value }
                    // This is null when the screen state or its list is null, but it throws if the
                    // list exists and has no matching order.
                    val screen = uiState.soundsScreenState?.screen?.first {
                        it.order == trimState.value
                    }

                    // A max duration of 0, or no screen at all, is shown as infinity. For example,
                    // 15 is formatted from 15.0 seconds.
                    val maxDurationString = screen?.maxDuration?.let { maxDuration ->
                        if (maxDuration == 0) return@let "\u221e"

                        return@let maxDuration.toDouble().formatDurationSeconds()
                    } ?: "\u221e"

                    // Labels change only when a matching screen exists. Titles use 12 and values
                    // 17 density-independent pixels.
                    screen?.let { screen ->
                        val screenDurationSpannable = SpannableStringBuilder()
                            .append(
                                F(R.string.editor_sceneDuration),
                                AbsoluteSizeSpan(12, true),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            .append(" ")
                            .append(
                                screen.calculatedDuration.formatDurationSeconds(),
                                AbsoluteSizeSpan(17, true),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )

                        val maxDurationSpannable = SpannableStringBuilder()
                            .append(
                                F(R.string.editor_sceneMaxDuration),
                                AbsoluteSizeSpan(12, true),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            .append(" ")
                            .append(
                                maxDurationString,
                                AbsoluteSizeSpan(17, true),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )

                        // endLabel shows the scene's calculated duration, and durationLabel shows
                        // the maximum.
                        binding.endLabel.text = screenDurationSpannable
                        binding.durationLabel.text = maxDurationSpannable
                    }

                    // The cast throws if the selected sound is not an AudioSound.
                    val track = (selectedSound as AudioSound).audioTrack
                    val m4aWaveform = track.m4aWaveform
                    val trackPath = track.path
                    val duration = track.duration
                    binding.startLabel.text = m4aWaveform?.title ?: ""

                    // The duration bounds are in seconds, so 1.5 becomes 1500.0 ms before rounding
                    // to a whole ms below.
                    val startMs = duration.start * 1000.0
                    val endMs = duration.end * 1000.0

                    // Clip the track to the selected range before handing it to the player
                    val dataSource = j0_2.b(trackPath).a()
                    dataSource.d.e(startMs.roundToLong())
                    dataSource.d.d(endMs.roundToLong())
                    val mediaItem = dataSource.a()
                    // The clipped media item is wrapped in a cached media source before it reaches
                    // the player.
                    val factory = videoCacheFactory.createCacheMediaSource(mediaItem)
                    player.g(factory)
                    player.b()
                    player.a0(true)

                    // The ratio is scaled by 10, so 0.3 becomes 3.0. Without a waveform or a
                    // screen the trim area is not bound at all.
                    val waveformRatio = m4aWaveform?.let { it.ratio * 10 }

                    // The collection runs in lifecycleScope, so it stops with the trimmer's
                    // lifecycle.
                    positionUpdates.launchIn(lifecycleScope)
                    if (waveformRatio != null && screen != null) {
                        // This class's cases 2, 3, 4 and 1 are passed as callbacks, so changes in
                        // the trim area come back into invoke as Doubles. The last lambda
                        // dispatches play/pause.
                        binding.trimArea.bind(
                            TrimAreaViewState(
                                waveformRatio = waveformRatio,
                                start = startMs,
                                end = endMs,
                                maxDuration = screen.calculatedDuration,
                                false,
                            ),
                            TrimmerUpdateAction(trimmer, 2),
                            TrimmerUpdateAction(trimmer, 3),
                            TrimmerUpdateAction(trimmer, 4),
                            TrimmerUpdateAction(trimmer, 1),
                            TrimmerAreaAction(trimmer, 0),
                        ) { _ -> dispatchPlayPauseAction() }
                    }
                    // If the root is already laid out with no layout pending, the task launches at
                    // once. Otherwise it waits for a layout change.
                    if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
                        lifecycleScope.a(SuspendTask(trimmer, null, 19))
                    } else {
                        binding.root.addOnLayoutChangeListener(LayoutChangeListener(6, trimmer))
                    }

                    val path = trackPath.path
                    if (path != null) {
                        // A waveform already cached for this path is used directly. Otherwise the
                        // waveforms flow is watched until one arrives.
                        val waveform = playbackState.waveforms.value[path]
                        if (waveform != null) {
                            setWaveformData(waveform)
                        } else {
                            FlowTransform(
                                playbackState.waveforms,
                                20,
                                PathWaveformTask(path, trimmer, null, 14),
                            ).launchIn(lifecycleScope)
                        }
                    }
                }

            1 -> {
                val playerPosition = p1 as Double

                with(trimmer) {
                    // !! throws if the player has no current item. That happens if this runs
                    // before case 0 has loaded one.
                    val trackMetaItem = player.x()!!
                    val playerStartMs = trackMetaItem.f.a

                    // The incoming position is in ms and is stored in seconds. Case 4 stores its
                    // value without this conversion.
                    val position = playerPosition / 1000.0
                    positionState.value = position

                    // The label shows the time in the whole track. With a start of 2000 ms and a
                    // position of 3500 ms, it formats 2.0 + 3.5 = 5.5.
                    val formatted = (playerStartMs / 1000.0 + position).formatMillisFraction()
                    binding.hintLabel.text = formatted

                    binding.trimArea.viewBinding.positionLabel.text = formatted
                }
            }

            2 -> {
                // The start arrives in seconds, so 2.25 becomes 2250 ms below. Only the start
                // changes, and the end set earlier is kept.
                val start = p1 as Double

                with(trimmer) {
                    val dataSource = player.x()!!.a()
                    dataSource.d.e((start * 1000).roundToLong())

                    // The rebuilt item replaces the current one, so the new clip bounds take
                    // effect.
                    player.G0(dataSource.a())
                    player.b()
                }
            }

            3 -> {
                // The end arrives in seconds and is handled like the start in case 2, so the start
                // is kept.
                val end = p1 as Double

                with(trimmer) {
                    val dataSource = player.x()!!.a()
                    dataSource.d.d((end * 1000).roundToLong())

                    player.G0(dataSource.a())
                    player.b()
                }
            }

            else -> trimmer.positionState.value = p1 as Double
        }
    }
}
