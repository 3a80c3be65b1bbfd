/*
 * Runs one of four suspending jobs behind a single suspend function type. Each public constructor
 * fixes caseId and packs its arguments into the slots first to fourth, text and position, and
 * invoke casts them back by the same layout, so what a slot means depends on caseId. Case 0 loads
 * an image with Coil and sets a loaded or a failed flag. Case 2 measures text and writes the
 * result back only if the field still matches. The last case filters audio tracks by position,
 * fetches text-to-speech data and emits combined download flows into the receiver, which must be a
 * FlowCollector.
 */
package app.ui.wrappers

import android.content.Context
import androidx.compose.runtime.MutableState
import audiotracks.AudioTrackLoader
import audiotracks.AudioTracksState
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import data.TtsRepositoryImpl
import downloads.MediaDownloads
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext
import media.MediaType
import network.ApiResult
import timeline.AudioTrack
import tracks.TrackType
import tts.TtsAudioResponse
import app.timeline.TtsAudioData

/**
 * Coroutine bodies sharing one class; [caseId] selects the body and the
 * meaning of the captured slots.
 */
class SuspendTaskRunner private constructor(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val text: String?,
    val position: Long
) : suspend (Any?) -> Unit {

    /**
     * Case 0 puts url in first, context in second, loadedState in third and failedState in fourth.
     */
    constructor(
        url: String?,
        context: Context,
        position: Long,
        loadedState: MutableState<Boolean>,
        failedState: MutableState<Boolean>
    ) : this(0, url, context, loadedState, failedState, null, position)

    constructor(
        holder: e0.y3_2,
        state: e0.d0_2,
        target: e0.z_2,
        position: Long,
        job: lk0.c1_2
    ) : this(1, holder, state, target, job, null, position)

    constructor(
        frame: g1.q_2,
        text: String,
        position: Long,
        previousSize: u3.o0_2?,
        fieldState: g1.u0_2,
        density: z3.q_2
    ) : this(2, frame, previousSize, fieldState, density, text, position)

    /**
     * Case 3 leaves first and second null and puts tracks in third and loader in fourth; position
     * is later compared in microseconds.
     */
    constructor(
        tracks: List<AudioTrack>,
        loader: AudioTrackLoader,
        position: Long
    ) : this(3, null, null, tracks, loader, null, position)

    override suspend fun invoke(receiver: Any?) {
        when (caseId) {
            0 -> {
                val failedState = fourth as MutableState<Boolean>
                val loadedState = third as MutableState<Boolean>
                // Both flags are reset before loading, so an earlier result is cleared and a null
                // url ends with both flags false.
                loadedState.value = false
                failedState.value = false
                val url = first as String? ?: return
                val context = second as Context

                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context).data(url).build()
                when (val result = imageLoader.execute(request)) {
                    is SuccessResult -> loadedState.value = true
                    is ErrorResult -> {
                        failedState.value = true
                        gn0.d_2.a.o(result.throwable, position, url)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val target = third as e0.z_2
                val state = second as e0.d0_2
                val holder = first as e0.y3_2
                holder.e = e0.d0_2.g1(state, target, position)
                val job = fourth as lk0.c1_2
                holder.a(
                    a60.c_2(state, holder, job, receiver as e0.k3_2),
                    ac.w_2(state, holder, target, 7)
                )
            }
            2 -> {
                val density = fourth as z3.q_2
                val label = text
                val fieldState = third as g1.u0_2
                val frame = first as g1.q_2

                // The measurement runs only for a non-empty label when u3.o0_2.d(position) is
                // false, and it runs on the context frame.a; otherwise size stays null and nothing
                // is written.
                val size: u3.o0_2? = if (label!!.length != 0 && !u3.o0_2.d(position)) {
                    val body = g1.p_2(label, position, frame, null)
                    withContext(frame.a, ac.s_2(frame, body, null) as suspend CoroutineScope.() -> u3.o0_2?)
                } else {
                    null
                }

                if (size != null) {
                    val raw = size.a
                    // size.a packs two 32-bit values into one Long, and the high half and the low
                    // half are each passed through density.k; for a raw value of
                    // 0x0000000A00000014 the halves are 10 and 20.
                    val converted = u3.f0_2.b(
                        density.k((raw shr 32).toInt()),
                        density.k((raw and 0xffffffffL).toInt())
                    )
                    // These checks run after the suspending measurement. The write is skipped when
                    // the converted size equals the previous size in second, or when the field's
                    // text or frame changed in the meantime, so a stale result is dropped.
                    if (!u3.o0_2.b(second as u3.o0_2?, converted) &&
                        fieldState.n().a.r == label &&
                        frame === fieldState.b
                    ) {
                        fieldState.c.invoke(g1.u0_2.e(fieldState.n().a, converted))
                        fieldState.w = u3.o0_2(converted)
                    }
                }
            }
            else -> {
                val loader = fourth as AudioTrackLoader
                val collector = receiver as FlowCollector<Any?>

                // Only tracks that start within 0.1 s after the current position.
                val tracks = (third as List<AudioTrack>).filter { track ->
                    (track.offsetSeconds.seconds + 0.1.seconds).toLong(DurationUnit.MICROSECONDS) <= position
                }

                // The filter above keeps a track when its offset plus 0.1 s, in microseconds, is
                // at most position. An offset of 2 s gives 2,100,000, which is kept at position
                // 3,000,000 and dropped at 2,050,000. With no track left, one empty state is
                // emitted, and the preparer, the repository and the downloads are never touched.
                if (tracks.isEmpty()) {
                    collector.emit(AudioTracksState(0, null, emptyList(), 3))
                    return
                }

                loader.preparer.prepare()

                val ttsIds = tracks.mapNotNull { track ->
                    if (track.type == TrackType.TextToSpeech) track.id else null
                }
                // The repository is called only when at least one track is text-to-speech, and it
                // runs on its io dispatcher. The map is null when the response has no data, and a
                // repeated id keeps its last entry.
                val ttsAudios: Map<Int, TtsAudioData>? = if (ttsIds.isEmpty()) {
                    null
                } else {
                    val repository = loader.ttsRepository as TtsRepositoryImpl
                    val response = withContext(
                        repository.dispatchers.io(),
                        qe0.b2_2(repository, ttsIds, null, 4) as suspend CoroutineScope.() -> ApiResult
                    )
                    (response.data as List<TtsAudioResponse>?)?.associate { item ->
                        item.id to TtsAudioData(item.url, item.voice, item.text, item.duration)
                    }
                }

                // One download flow is made per kept track, in the same order, and each gets the
                // loader, the track, the TTS map and position.
                val flows = tracks.map { track ->
                    MediaDownloads.download(
                        loader.downloadClient,
                        track.path,
                        MediaType.AUDIO,
                        ev.d_2(loader, track, ttsAudios, position)
                    )
                }
                val flowArray = flows.toList().toTypedArray()
                val combined = c6.n_2(kg0.q0_2(audiotracks.i_2(flowArray, 0), audiotracks.g_2(3, null), null))
                // emitAll suspends until the combined flow completes and forwards every value it
                // produces to the receiving collector.
                collector.emitAll(combined)
            }
        }
    }
}
