/*
 * Drives the sound trimmer screen through one callback class whose kind picks the job. Kind 0
 * takes a MusicState and uses it to fill the labels, load the asset into the sound player, set up
 * the trim area and start loading waveform samples. The trim area gets new instances of kinds 2,
 * 3, 4 and 1, so its drags and seeks come back here. Kinds 2 and 3 rebuild the player's media
 * item, and kinds 1 and 4 write seekPositionFlow.
 */
package app.editor.trimmer

import app.player.j0_2
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.datastore.preferences.protobuf.i1
import androidx.lifecycle.lifecycleScope
import app.editor.callbacks.SamplesReadyTask
import app.flow.SamplesFlow
import app.lambdas.MultiLambda
import app.music2.MusicState
import app.timeline.LayoutReadyTask
import app.ui.listeners.TrimAreaState
import app.ui.listeners.TrimmerLayoutListener
import app.videoeditor.model.AssetSegment
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import com.lanrovo.jalvomex.R
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.launchIn

/**
 * The kind is fixed at construction and every branch returns Unit; branches cast arg without
 * checks, so a wrong type throws ClassCastException and a null arg to kind 0 throws at the !!.
 */
class TrimmerCallback(
    val trimmer: SoundTrimmer,
    val kind: Int,
) : (Any?) -> Any {
    override operator fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val playerHolder = trimmer.playerHolder
                val waveformProvider = trimmer.waveformProvider
                val musicState = (arg as MusicState?)!!
                // first throws NoSuchElementException unless some sound's id, as an Int, equals
                // the provider value.
                val sound = musicState.soundsPlayerState.sounds.first { sound ->
                    sound.id.toInt() == waveformProvider.value.toInt()
                }
                // Only null soundsScreenState or screens make this null; a non-null list with no
                // screen of matching order throws.
                val screen = musicState.soundsScreenState?.screens?.first { screen ->
                    screen.order == waveformProvider.value.toInt()
                }
                // let runs even when screen is null; a null or zero maxDuration gives "∞", and any
                // other value goes through i1.g.
                val maxSceneDuration = screen?.maxDuration.let { maxDuration ->
                    if (maxDuration != null && maxDuration != 0) i1.g(maxDuration)
                    else {
                        "∞"
                    }
                }
                screen?.run {
                    // Each label is a caption at 12 dp, a space, then the value at 17 dp; the true
                    // argument makes AbsoluteSizeSpan sizes dip-based.
                    val sbSceneDuration = SpannableStringBuilder()
                        .append(
                            trimmer.getString(R.string.editor_sceneDuration),
                            AbsoluteSizeSpan(12, true),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        .append(" ")
                        .append(
                            i1.g(calculatedDuration), AbsoluteSizeSpan(
                                17,
                                true
                            ), Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )

                    val sbMaxSceneDuration = SpannableStringBuilder()
                        .append(
                            trimmer.getString(R.string.editor_sceneMaxDuration),
                            AbsoluteSizeSpan(12, true),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        .append(" ")
                        .append(
                            maxSceneDuration, AbsoluteSizeSpan(
                                17, true
                            ), Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    trimmer.binding.sceneDurationView.text = sbSceneDuration
                    trimmer.binding.sceneMaxDurationView.text = sbMaxSceneDuration
                }
                val assetTrackSegment = (sound as AssetSegment).assetTrackSegment
                val originalAsset = assetTrackSegment.originalAsset
                trimmer.binding.nameView.text = originalAsset?.name ?: ""
                val uri = assetTrackSegment.assetUrl
                val assetSegmentTime = assetTrackSegment.assetRange
                // A range of 1.5 to 4.25 yields 1500.0 and 4250.0, rounded to 1500 and 4250 before
                // going to d.e and d.d.
                val startMilis = assetSegmentTime.start * 1000.0
                val endMilis = assetSegmentTime.endInclusive * 1000.0
                // media item clipped to the selected range
                val mediaItemBuilder = j0_2.b(uri).a()
                mediaItemBuilder.d.e(startMilis.roundToLong())
                mediaItemBuilder.d.d(endMilis.roundToLong())
                val cache = trimmer.viewModelLazy.value.createMediaSource(mediaItemBuilder.a())
                trimmer.getSoundPlayer().g(cache)
                trimmer.getSoundPlayer().b()
                trimmer.getSoundPlayer().a0(true)
                val waveformDurationMilis =
                    if (originalAsset != null) originalAsset.duration * 1000.0 else null
                // Every kind 0 call starts another collection, bound to lifecycleScope.
                trimmer.durationFlow.launchIn(trimmer.lifecycleScope)
                // With no original asset or no screen the trim area is never set up.
                if (waveformDurationMilis != null && screen != null)
                    // Callbacks are passed in the order kinds 2, 3, 4, 1, then TrimmerAction 0 and
                    // MultiLambda 23; the area starts from the same start and end given to the
                    // player.
                    trimmer.binding.trimArea.setup(
                        TrimAreaState(
                            waveformDurationMilis,
                            startMilis,
                            endMilis,
                            screen.calculatedDuration,
                            false
                        ),
                        TrimmerCallback(trimmer, 2),
                        TrimmerCallback(trimmer, 3),
                        TrimmerCallback(trimmer, 4),
                        TrimmerCallback(trimmer, 1),
                        TrimmerAction(trimmer, 0),
                        MultiLambda(23, trimmer)
                    )
                val root = trimmer.binding.root
                // LayoutReadyTask goes straight to lifecycleScope.a when the root is laid out with
                // no pending layout; otherwise a TrimmerLayoutListener is registered.
                if (root.isLaidOut && !root.isLayoutRequested) trimmer.lifecycleScope.a(LayoutReadyTask(trimmer, null, 25))
                else root.addOnLayoutChangeListener(TrimmerLayoutListener(9, trimmer))
                // A URI without a path skips waveform samples entirely.
                uri.path?.let { path ->
                    val samples = playerHolder.value.waveformLoader.samplesByPath.value[path]
                    if (samples != null) {
                        trimmer.showSampleData(samples)
                    } else {
                        // load the samples for this path and show them once ready
                        val waveformLoader = playerHolder.value.waveformLoader
                        SamplesFlow(waveformLoader, 20, SamplesReadyTask(path, trimmer, null, 23))
                            .launchIn(trimmer.lifecycleScope)
                    }
                }
            }
            1 -> {
                // Stored in seconds: 500.0 becomes 0.5, and with f.a of 2000 the labels show
                // i1.h(2.5).
                val positionMs = arg as Double
                val mediaItem = trimmer.getSoundPlayer().x()!!
                val clipStartMs = mediaItem.f.a
                val position = positionMs / 1000.0
                trimmer.seekPositionFlow.value = position
                val sbTime = i1.h(clipStartMs / 1000.0 + position)
                trimmer.binding.timeView.text = sbTime
                trimmer.binding.trimArea.binding.timeView.text = sbTime
            }
            2 -> {
                // Writes to d.e, the slot kind 0 fills from startMilis; arg 2.3456 becomes 2346.
                val mediaItemBuilder = trimmer.getSoundPlayer().x()!!.a()
                mediaItemBuilder.d.e(((arg as Double) * 1000).roundToLong())
                trimmer.getSoundPlayer().G0(mediaItemBuilder.a())
                trimmer.getSoundPlayer().b()
            }
            3 -> {
                val mediaItemBuilder = trimmer.getSoundPlayer().x()!!.a()
                // Counterpart of kind 2 for d.d, the slot kind 0 fills from endMilis.
                mediaItemBuilder.d.d(((arg as Double) * 1000).roundToLong())
                trimmer.getSoundPlayer().G0(mediaItemBuilder.a())
                trimmer.getSoundPlayer().b()
            }
            else -> {
                // Stored as given, without kind 1's division by 1000.
                trimmer.seekPositionFlow.value = arg as Double
            }
        }
        return Unit
    }

}
