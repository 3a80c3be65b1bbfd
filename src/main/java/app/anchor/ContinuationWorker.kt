/*
 * Runs one of three suspendable jobs, chosen by the kind each constructor fixes: scrolling by a
 * computed delta that is animated down to zero, fitting a measured text size into shared state, or
 * assembling audio for the timeline items reached at a given time. The five untyped slots mean
 * different things per kind, and each branch of invoke casts only the slots its own constructor
 * filled. timeMillis serves as the scroll time, a packed size constraint or a playback position,
 * depending on kind.
 */
package app.anchor

import assets.AssetType
import audio.AudioLoadCallback
import dispatch.ScopedTask
import app.dispatch.SwitchLambda
import downloads.AssetLoader
import flowbuilder.SimpleFlow
import flows.CombineBody
import items.TimelineItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import media.ItemType
import queries.SpeakerQuery
import results.ApiResult
import scaling.Scaler
import speakers.SpeakerRepositoryImpl
import textfit.MeasureTask
import textfit.TextFitState
import textfit.TextSizer
import app.timeline.MultiLambda
import timeline.SpeakerAsset
import tts.ArrayFactory
import tts.AudioResult
import tts.AudioTrackBuilder
import tts.ResultTransform
import units.PackedSize
import units.Sizes
import voices.VoiceInfo
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ContinuationWorker private constructor(
    val kind: Int,
    val timeMillis: Long
) : suspend (Any?) -> Unit {

    /**
     * These are generic slots: kind 0 uses state, owner, target and extra; kind 1 uses all five;
     * kind 2 uses only target and extra.
     */
    var source: Any? = null
    var state: Any? = null
    var owner: Any? = null
    var target: Any? = null
    var extra: Any? = null

    constructor(
        controller: AnimationController,
        node: AnchorNode,
        scrollTarget: ScrollTarget,
        timeMillis: Long,
        job: Job
    ) : this(0, timeMillis) {
        state = controller
        owner = node
        target = scrollTarget
        extra = job
    }

    constructor(
        sizer: TextSizer,
        text: String,
        timeMillis: Long,
        previousSize: PackedSize,
        fitState: TextFitState,
        scaler: Scaler
    ) : this(1, timeMillis) {
        source = sizer
        state = text
        owner = previousSize
        target = fitState
        extra = scaler
    }

    constructor(items: ArrayList<TimelineItem>, builder: AudioTrackBuilder, timeMillis: Long) : this(2, timeMillis) {
        target = items
        extra = builder
    }

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val scope = receiver as ScrollScope
                val controller = state as AnimationController
                val node = owner as AnchorNode
                val scrollTarget = target as ScrollTarget
                // The controller starts at the full delta, and animateToZero then steps it down,
                // running MultiLambda before each frame and SwitchLambda after it.
                controller.value = AnchorNode.computeScrollDelta(node, scrollTarget, timeMillis)
                controller.animateToZero(
                    MultiLambda(node, controller, extra as Job, scope),
                    SwitchLambda(node, controller, scrollTarget, 4)
                )
            }
            1 -> {
                val sizer = source as TextSizer
                val text = state as String
                val fitState = target as TextFitState
                val scaler = extra as Scaler
                // Measurement is skipped for empty text or an unspecified constraint, which leaves
                // measured null and the fit state untouched.
                val measured = (if (text.length != 0 && !PackedSize.isUnspecified(timeMillis)) {
                    withContext(sizer.dispatcher, ScopedTask(sizer, MeasureTask(text, timeMillis, sizer, null), null))
                } else {
                    null
                }) as PackedSize?
                if (measured != null) {
                    val packed = measured.packed
                    // width sits in the upper 32 bits, height in the lower 32 bits
                    val scaled = Sizes.pack(
                        scaler.scale((packed shr 32).toInt()),
                        scaler.scale((packed and 0xffffffffL).toInt())
                    )
                    // The new size is applied only if it differs from the previous one and the
                    // state still holds the same text and the same scaler instance, so a
                    // measurement that finishes after either has changed is dropped.
                    if (!PackedSize.equalsPacked(owner as PackedSize, scaled) &&
                        fitState.snapshot().value.text == text &&
                        scaler === fitState.scaler
                    ) {
                        fitState.onChange.invoke(TextFitState.withSize(fitState.snapshot().value, scaled))
                        fitState.lastSize = PackedSize(scaled)
                    }
                }
            }
            else -> {
                val collector = receiver as FlowCollector<Any?>
                val builder = extra as AudioTrackBuilder
                val items = target as ArrayList<TimelineItem>
                // keep the items that start no later than the current time, allowing 0.1 s ahead
                val visible = items.filter {
                    (it.startSeconds.toDuration(DurationUnit.SECONDS) + 0.1.toDuration(DurationUnit.SECONDS))
                        .toLong(DurationUnit.MICROSECONDS) <= timeMillis
                }
                // The duration sum is compared as microseconds. For example, an item starting at
                // 1.9 s counts as 2,000,000 and is kept once timeMillis reaches that. When no item
                // is kept, a single empty result is emitted and nothing is loaded.
                if (visible.isEmpty()) {
                    collector.emit(AudioResult(0, null, emptyList<Any?>(), 3))
                    return
                }
                builder.cache.prepare()
                val ids = visible.mapNotNull { if (it.type == ItemType.TextToSpeech) it.voiceId else null }
                // Only text-to-speech items contribute voice ids, and speakers stays null when
                // there are none or when the query's data is null.
                val speakers = if (ids.isEmpty()) {
                    null
                } else {
                    val repository = builder.speakerRepository as SpeakerRepositoryImpl
                    val result = withContext(repository.dispatchers.io(), SpeakerQuery(repository, ids, null, 9)) as ApiResult
                    (result.data as List<VoiceInfo>?)?.associate {
                        it.id to SpeakerAsset(it.name, it.language, it.accent, it.previewUrl)
                    }
                }
                // Each visible item gets its own loading flow, built with the speaker map and the
                // time, and the flows are combined into one before being handed on together with
                // the collector.
                val flows = visible.map {
                    AssetLoader.load(builder.downloader, it.audioSource, AssetType.AUDIO, AudioLoadCallback(builder, it, speakers, timeMillis))
                }
                val flowArray: Array<Flow<*>> = flows.toList().toTypedArray()
                val merged = SimpleFlow(CombineBody(ArrayFactory(flowArray, 0), ResultTransform(3, null), null))
                pi0.o_2.u(merged, collector)
            }
        }
    }
}
