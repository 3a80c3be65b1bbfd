/*
 * Runs timeline playback, seeking and export for the editor preview on a dedicated audio-priority
 * handler thread, where handleMessage acts on play/pause, seek, render-tick, source-ready and
 * timeline-change messages. renderFrame is the per-tick loop: it reads the media clock, builds
 * RenderInstructions with buildInstructions, points decoders and media sources at the items under
 * the playhead and the ones that follow, mixes decoded audio into a shared ShortBuffer for the
 * sink, then either re-posts itself after 10 ms or finishes a seek. Resource loading reports back
 * through onResourcesChanged, which places unpositioned items, hands the timeline to the renderer
 * and, on reset, rebuilds the scheduler maps and reseeks every source. The flags isPlaying,
 * isSeeking, positionUs, seekTargetUs and seekPositionUs are read and written across these methods
 * and decide which branch each tick takes. A separate ExoPlayer instance previews a single clip
 * and does not touch the timeline clock.
 */
package player.audio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.ConditionVariable
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Process
import android.os.SystemClock
import android.util.SizeF
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import assets.AssetRegistry
import audio.AudioOutput
import audio.AudioPlayer
import audio.AudioSink
import clock.MediaClock
import app.timeline.Adjustments
import core.AnimationState
import app.timeline.AudioInstruction
import core.DecoderState
import core.HasAudioTrack
import core.ImageInstruction
import core.MediaTimelineItem
import core.OverlayInstruction
import app.timeline.Position
import core.PositionProvider
import core.RedwoodLoadControl
import core.RedwoodMediaSource
import core.RenderCache
import core.RenderInstructions
import core.ResourceManager
import core.SurfaceCallback
import core.TemplateItem
import core.TemplateStatus
import core.Timeline
import core.TimelineController
import core.TimelineEditor
import core.TimelineListener
import core.TrackType
import app.timeline.TransitionInstruction
import app.timeline.VideoInstruction
import core.VideoItem
import core.AudioItem
import app.codec.AudioDecoder
import decoder.VideoDecoder
import editor.TimelineObserver
import export.FrameListener
import export.NoOpFrameListener
import flows.FilteredFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import mixing.MixBuffer
import preferences.EditorPreferences
import preview.PreviewConfig
import preview.PreviewOptions
import preview.PreviewState
import progress.PlayerFlow
import progress.ProgressReporter
import project.ProjectSettings
import render.PreviewRenderer
import render.RectFitter
import render.ScaleMode
import resources.ResourceListener
import scheduler.SourceScheduler
import tasks.PositionTask
import tasks.ReleaseTask
import tasks.TaskFlow
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Serves as the Callback of its own playback Handler and as a TimelineListener; when
 * durationOverrideUs is non-null it replaces the timeline length reported by durationUs.
 */
class RedwoodPlayer(
    val context: Context,
    val loadControl: RedwoodLoadControl,
    val resources: ResourceManager,
    val renderer: PreviewRenderer,
    val renderCache: RenderCache,
    val timelineObserver: TimelineObserver,
    projectSettings: ProjectSettings,
    val progressReporter: ProgressReporter,
    editorPreferences: EditorPreferences,
    initialMedia: List<*>,
    val durationOverrideUs: Long?,
) : Handler.Callback, TimelineListener {

    /**
     * When true, seekPreview only records the position and leaves the preview ExoPlayer where it
     * is.
     */
    var previewSeekLocked: Boolean = false
    /**
     * Last position handed to seekPreview, stored whether or not the preview player was actually
     * sought.
     */
    var previewPositionMs: Long = 0L
    var resumePlayback: Boolean? = null
    /**
     * True while renderFrame is running a seek; it is cleared when every visible decoder has a
     * frame near the seek position, or when a play, pause or timeline change takes over.
     */
    var isSeeking: Boolean = false
    var surfaceHolder: SurfaceHolder? = null
    var hasSurface: Boolean = false
    /**
     * One of the three flags checked in buildInstructions; when true no watermark is added even
     * during export.
     */
    var watermarkSuppressed: Boolean = false
    /**
     * Set by message 2 and cleared by a seek, a timeline change or reaching the end; renderFrame
     * only mixes audio, and in preview only keeps rescheduling itself, while this is true.
     */
    var isPlaying: Boolean = false
    /**
     * Position a seek must finally reach; renderFrame compares it with seekPositionUs to decide
     * whether another seek round is needed, and play or pause jump the clock here if a seek was
     * still running.
     */
    var seekTargetUs: Long = 0L
    /**
     * Position of the seek being performed now, set by message 3; decoded frame times are checked
     * against it using the two tolerances below.
     */
    var seekPositionUs: Long = 0L
    var renderPending: Boolean = false
    /**
     * When set, the next onResourcesChanged clears it and asks the controller to refresh before
     * the timeline goes to the renderer.
     */
    var timelineDirty: Boolean = false
    /**
     * Becomes true once any visible decoder has produced a frame or a seek completes; until then
     * onResourcesChanged publishes 0 instead of positionUs.
     */
    var hasDecodedFrame: Boolean = false
    var previewConfig: PreviewConfig? = null
    var previewState: PreviewState? = null
    /**
     * Video position read from the clock on the last renderFrame, clamped to zero or more, and
     * moved to the timeline end when nothing is left to render.
     */
    var positionUs: Long = 0L
    var mediaPeriod: p7.r_2? = null
    var playerComponent: k7.u_2? = null
    var previewOptions: PreviewOptions? = null
    /**
     * Switches renderFrame to export behaviour (frames handed to frameListener, seek checks
     * skipped), enables the watermark, and keeps queued render and seek messages when play state
     * changes.
     */
    var isExporting: Boolean = false
    /**
     * Target for PlayerNotifier posts; while it is null, state changes are not reported.
     */
    var mainHandler: Handler? = null

    /**
     * Held weakly so the player does not keep the view alive; preparePreview only adjusts the view
     * if it still exists.
     */
    var surfaceViewRef: WeakReference<SurfaceView> = WeakReference(null)
    /**
     * Started in the first init block; its looper runs handleMessage and the coroutine dispatcher,
     * and release quits it.
     */
    val playbackThread = HandlerThread("RedwoodPlayer:Playback", Process.THREAD_PRIORITY_AUDIO)
    /**
     * Set true when message 6 starts loading a timeline and back to false at the end of
     * onResourcesChanged.
     */
    val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()
    /**
     * Keeps only the newest position and drops older ones when full, so tryEmit never fails or
     * suspends.
     */
    val positionFlow = MutableSharedFlow<Long>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Created open, and opened again by renderFrame when a seek reaches its target.
     */
    val seekCondition = ConditionVariable(true)
    val mediaClock = MediaClock()
    val surfaceCallback = SurfaceCallback(::surfaceCreated, ::surfaceChanged, ::surfaceDestroyed)
    /**
     * Its 32768-sample ShortBuffer starts with limit 0, so it holds no readable audio until
     * renderFrame appends a mixed block.
     */
    val mixBuffer = MixBuffer(1, false).apply {
        val buffer = ShortBuffer.allocate(32768)
        buffer.limit(0)
        this.buffer = buffer
    }

    // Accepted distance of a decoded frame from the seek position
    val seekToleranceBeforeUs: Long = 200000L
    /**
     * With 200000 µs on each side, a seek to 5000000 µs accepts frames stamped from 4800000
     * through 5200000 µs.
     */
    val seekToleranceAfterUs: Long = 200000L
    /**
     * Starts true, so no watermark is drawn unless something clears it.
     */
    var watermarkDisabled: Boolean = true
    /**
     * Replays the last event to new collectors, has no extra buffer, and drops the oldest on
     * overflow, so emitting never suspends.
     */
    val eventFlow = MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<Any> = eventFlow.asSharedFlow()
    val handler: Handler
    val dispatcher: HandlerDispatcher

    /**
     * Kotlin runs property initialisers and init blocks in file order; the thread must be started
     * and handler and dispatcher created here before scope, timelineEditor and positionJob below
     * use them.
     */
    init {
        playbackThread.start()
        handler = Handler(playbackThread.looper, this)
        dispatcher = handler.asCoroutineDispatcher()
        renderCache.entries.clear()
    }

    /**
     * Separate player for single-clip previews driven by preparePreview and seekPreview; its
     * listener receives this player.
     */
    val exoPlayer: ExoPlayer? = ExoPlayer.Builder(context).build().also { it.addListener(PreviewPlayerListener(this)) }
    val scope = CoroutineScope(dispatcher)
    /**
     * Holds the all, active and preload source maps plus the item lists that renderFrame,
     * updateActiveSources and onResourcesChanged keep up to date.
     */
    val sourceScheduler = SourceScheduler(loadControl)
    val timelineController = TimelineController(this, timelineObserver, context, initialMedia)
    val timelineEditor = TimelineEditor(
        timelineController,
        projectSettings,
        timelineObserver,
        editorPreferences,
        AssetRegistry.instance,
        scope,
    )
    var audioOutput: AudioOutput
    var audioSink: AudioSink
    var frameListener: FrameListener

    /**
     * One AudioPlayer acts as output, sink and the clock's position provider, so clock time
     * follows audio playback; renderFrame casts this provider to PositionProvider.
     */
    init {
        val player = AudioPlayer(0)
        audioOutput = player
        audioSink = player
        frameListener = NoOpFrameListener
        mediaClock.positionProvider = player
    }

    /**
     * Positions emitted to positionFlow pass through a FilteredFlow and two PlayerFlow stages into
     * PositionTask, collected on the playback dispatcher; release cancels this job.
     */
    val positionJob: Job = TaskFlow(
        PlayerFlow(PlayerFlow(FilteredFlow(positionFlow, 15), 5, this), 4, this),
        20,
        PositionTask(this, null, 4),
    ).flowOn(dispatcher).launchIn(scope)

    /**
     * Seeds the replay cache with -1 so the position pipeline has a value before any real position
     * is emitted.
     */
    init {
        positionFlow.tryEmit(-1L)
    }

    /**
     * Used by the seek message; each source snaps its target to the previous sync sample.
     */
    val seekParameters: SeekParameters = SeekParameters.PREVIOUS_SYNC
    /**
     * Reused for every mixing pass in renderFrame, which fills it and clears it again before
     * writing to the sink.
     */
    val audioChunks = ArrayList<AudioChunk>()
    /**
     * Appended as the last chunk of every mix; its volume of 0 adds nothing, and its 16384-sample
     * buffer caps a mixed block at 16384 samples.
     */
    val emptyChunk = AudioChunk(ShortBuffer.allocate(16384), 0.0f, -1, -1)

    /**
     * Called by the resource manager once loading finishes; reset is true when all media sources
     * were rebuilt and must be reseeked to the current position.
     */
    fun onResourcesChanged(reset: Boolean) {
        val decoders = resources.decoders
        val mediaSources = resources.mediaSources
        val controller = timelineController
        val timeline = controller.timeline
        // Items without a placement are fitted into the canvas and centred
        val unplaced = timeline.sizedItems().filter {
            // An x of Float.MAX_VALUE marks an item that has never been placed; items with zero
            // width or height are left as they are.
            it.getPosition().x == Float.MAX_VALUE && it.getWidth() > 0 && it.height() > 0
        }
        var placed = false
        for (item in unplaced) {
            val size = SizeF(item.getWidth().toFloat(), item.height().toFloat())
            val fitted = RectFitter.fit(
                RectF(0.0f, 0.0f, timeline.resolution.width().toFloat(), timeline.resolution.height().toFloat()),
                size,
                ScaleMode.Fit,
            )
            item.setWidth(fitted.width().roundToInt())
            item.setHeight(fitted.height().roundToInt())
            // The fitted item is centred, so on a 1920x1080 canvas its position becomes (960,
            // 540).
            item.getPosition().x = timeline.resolution.width() / 2.0f
            item.getPosition().y = timeline.resolution.height() / 2.0f
            placed = true
        }
        // The timeline is pushed back and observers notified only when at least one item was
        // placed.
        if (placed) {
            controller.setTimeline(timeline)
            controller.notifyChanged()
        }
        if (timelineDirty) {
            timelineDirty = false
            controller.refresh()
        }
        // The renderer thread receives the timeline as message 5, the video decoders as message 8
        // when there are any, and then a render of the current position.
        val renderHandler = renderer.handler
        renderHandler.obtainMessage(5, controller.timeline).sendToTarget()
        val videoDecoders = decoders.filterIsInstance<VideoDecoder>()
        if (videoDecoders.isNotEmpty()) {
            renderHandler.obtainMessage(8, videoDecoders).sendToTarget()
        }
        renderer.render(buildInstructions(positionUs))
        // Empties every scheduler map and list, then refills all sources from the resource manager
        // and recomputes which decoders and sources belong to the playhead.
        if (reset) {
            val allSources = sourceScheduler.allSources
            val activeSources = sourceScheduler.activeSources
            allSources.clear()
            activeSources.clear()
            sourceScheduler.preloadSources.clear()
            sourceScheduler.activeItems = emptyList()
            sourceScheduler.preloadItems = emptyList()
            sourceScheduler.allItems = emptyList()
            allSources.clear()
            allSources.putAll(mediaSources)
            sourceScheduler.allItems = controller.timeline.mediaItems()
            updateDecoderSources(positionUs)
            updateActiveSources(positionUs)
            for (item in controller.timeline.mediaItems()) {
                val source = mediaSources[item.getId()] ?: continue
                // Items away from the playhead are sought to their source offset, the start of
                // their clip; items under the playhead seek to offset plus time into the item,
                // e.g. offset 2000000, start 10000000 and position 13000000 give 5000000.
                var seekUs = item.sourceOffsetUs()
                if (activeSources.containsKey(source.id)) {
                    hl0.d_2.a.b("MediaClock: " + mediaClock.positionUs())
                    seekUs = item.sourceOffsetUs() + positionUs - item.startUs()
                    val decoder = decoders.firstOrNull { it.id == item.decoderId() }
                    if (decoder == null) {
                        hl0.d_2.a.b("No decoder found for asset: $item")
                        hl0.d_2.a.b("Current Decoders: " + decoders.joinToString(transform = { it.name() }))
                        // The item is skipped and the loop moves on to the remaining sources.
                        wo.b_2.a().b(NoSuchElementException())
                        continue
                    }
                    // The video decoder is attached to the item's source and sought to the same
                    // source time before the source itself is sought below.
                    decoder.setSource(
                        item.getId(),
                        item.uri(),
                        item.getFormat(),
                        item.trackGroups()!!,
                        item.sourceOffsetUs(),
                        item.startUs(),
                        mediaSources[item.getId()]?.bufferedDurationUs() ?: 0L,
                    )
                    decoder.seekTo(seekUs)
                    if (item is HasAudioTrack && item.audioTrack() != null) {
                        val audioDecoder = decoders.firstOrNull {
                            val track = item.audioTrack()
                            track != null && it.id == track.decoderId
                        }
                        if (audioDecoder == null) {
                            val message = "No audio decoder found for asset: $item. Current Decoders:" +
                                decoders.joinToString(transform = { it.name() }) + ' '
                            hl0.d_2.a.b(message)
                            wo.b_2.a().b(IllegalStateException(message))
                            // Only the audio is skipped when its decoder is missing; the source is
                            // still sought below for the video decoder set above.
                        } else {
                            audioDecoder.setSource(
                                item.getId(),
                                item.uri(),
                                item.audioTrack()!!.format,
                                item.audioTrack()!!.trackGroups!!,
                                item.sourceOffsetUs(),
                                item.startUs(),
                                mediaSources[item.getId()]?.bufferedDurationUs() ?: 0L,
                            )
                        }
                    }
                }
                // The request is snapped to the previous sync sample; any result of zero or less
                // seeks the source to 0.
                val adjustedUs = source.getAdjustedSeekPositionUs(seekUs, SeekParameters.PREVIOUS_SYNC)
                hl0.d_2.a.b("PositionUs: $seekUs")
                hl0.d_2.a.b("Seeking media source with id " + item.getId() + " to " + adjustedUs)
                if (adjustedUs > 0L) {
                    source.seekToUs(adjustedUs)
                } else {
                    source.seekToUs(0L)
                }
            }
            // Until a frame has been decoded the published position stays 0, so the UI does not
            // report a position with nothing shown.
            if (!hasDecodedFrame) {
                positionFlow.tryEmit(0L)
            } else {
                positionFlow.tryEmit(positionUs)
            }
        }
        // Posts a PlayerNotifier with code 2 to the main handler and ends the loading state set by
        // message 6.
        mainHandler?.post(PlayerNotifier(this, 2))
        loadingState.value = false
        timelineObserver.onTimelineUpdated(controller.timeline)
    }

    /**
     * Connects the resource manager's callbacks to this player; onResourcesChanged receives the
     * reset flag described above.
     */
    fun attachResourceListener() {
        resources.listener = ResourceListener(::onSourcePrepared, ::onResourcesChanged, PlayerCallback(this, 1))
    }

    /**
     * Timeline edits are posted as message 6 so the stop, fade clamping and reload happen on the
     * playback thread.
     */
    override fun onTimelineChanged(timeline: Timeline) {
        handler.obtainMessage(6, timeline).sendToTarget()
    }

    /**
     * One tick of playback: reads the clock, feeds decoders, keeps sources and buffers scheduled,
     * mixes audio, renders, and then decides whether to re-post itself, end playback or finish a
     * seek. seeking selects the seek-completion branch.
     */
    fun renderFrame(seeking: Boolean) {
        val mediaSources = resources.mediaSources
        val decoders = resources.decoders
        isSeeking = seeking
        // Video and audio positions are read separately from the same provider; the audio one
        // drives which audio instructions are mixed.
        positionUs = (mediaClock.positionProvider as PositionProvider).positionUs(TrackType.Video)
        if (positionUs < 0L) {
            positionUs = 0L
        }
        val instructions = buildInstructions(positionUs)
        val videoLayers = instructions.videoLayers
        val audioPositionUs = (mediaClock.positionProvider as PositionProvider).positionUs(TrackType.Audio)
        // Decoders for items at the playhead are switched to their sources before any decoding in
        // this tick.
        updateDecoderSources(positionUs)
        val controller = timelineController
        if (!seeking) {
            // Start buffering the items that follow the current ones
            val position = positionUs
            val timeline = controller.timeline
            val audioItems = timeline.audioItems
            val videoItems = timeline.videoItems
            val currentVideo = videoItems.firstOrNull { it.startTimeUs <= position && it.endUs() >= position }
            val currentAudio = audioItems.firstOrNull { it.startTimeUs <= position && it.endUs() >= position }
            val upcoming = ArrayList<MediaTimelineItem>()
            if (currentVideo != null) {
                // 0.05 s converts to 50000 µs, so a clip ending at 8000000 µs makes the lookup for
                // the item covering 8050000 µs.
                val nextUs = currentVideo.endUs() +
                    0.05.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.MICROSECONDS)
                val nextVideo = videoItems.firstOrNull { it.startTimeUs <= nextUs && it.endUs() >= nextUs }
                if (nextVideo != null) {
                    upcoming.add(nextVideo)
                }
            }
            if (currentAudio != null) {
                val nextUs = currentAudio.endUs() +
                    0.05.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.MICROSECONDS)
                val nextAudio = audioItems.firstOrNull { it.startTimeUs <= nextUs && it.endUs() >= nextUs }
                if (nextAudio != null) {
                    upcoming.add(nextAudio)
                }
            }
            val activeSources = sourceScheduler.activeSources
            val preloadSources = sourceScheduler.preloadSources
            for (item in upcoming) {
                val id = item.getId()
                // Only sources newly added to the preload map are sought to their clip start; a
                // source that is already active keeps its current position.
                if (!preloadSources.containsKey(id)) {
                    val source = sourceScheduler.allSources[id]
                    if (source != null) {
                        preloadSources[id] = source
                        if (!activeSources.containsKey(id)) {
                            val seekUs = source.getAdjustedSeekPositionUs(item.sourceOffsetUs(), SeekParameters.PREVIOUS_SYNC)
                            if (seekUs >= 0L) {
                                source.seekToUs(seekUs)
                            }
                        }
                    }
                }
            }
            // Preloads for items that are no longer upcoming are dropped.
            val staleIds = preloadSources.keys.filter { id -> upcoming.none { it.getId() == id } }
            for (id in staleIds) {
                preloadSources.remove(id)
            }
            // Sources already active are loaded by updateActiveSources, so only pending preloads
            // are asked here whether to keep loading.
            val pending = preloadSources.filterKeys { !activeSources.keys.contains(it) }
            for ((id, source) in pending) {
                val item = upcoming.firstOrNull { it.getId() == id }
                if (item != null && sourceScheduler.shouldContinueLoading(source, item.startUs(), upcoming)) {
                    source.continueLoading(null)
                }
            }
            sourceScheduler.preloadItems = upcoming
        }
        updateActiveSources(positionUs)
        // The buffer target is the sum of per-item budgets over preload and active items, e.g. one
        // video with an audio track plus one audio item gives 144179200 + 13107200 = 157286400
        // bytes, with 13107200 as the floor when nothing is scheduled.
        val scheduled = sourceScheduler.preloadItems + sourceScheduler.activeItems
        var bufferBytes = 0
        for (item in scheduled) {
            bufferBytes += when (item) {
                is VideoItem -> if (item.track == null) 131072000 else 144179200
                is AudioItem -> 13107200
                is TemplateItem -> if (item.track == null) 131072000 else 144179200
            }
        }
        val targetBytes = max(13107200, bufferBytes)
        loadControl.targetBufferBytes = targetBytes
        loadControl.allocator.setTargetBufferSize(targetBytes)
        // Nothing visual, audible or transitioning at the playhead outside a seek means the end
        // was passed: playback stops, the position is set to the timeline end, and no further tick
        // is scheduled.
        if (instructions.layers.isEmpty() && instructions.audio.isEmpty() && instructions.transition == null &&
            instructions.overlays.isEmpty() && !seeking
        ) {
            isSeeking = false
            isPlaying = false
            positionUs = controller.timeline.endUs()
            notifyStateChanged()
            return
        }
        // Wall-clock time in microseconds handed to every decode call in this tick.
        val nowUs = SystemClock.elapsedRealtime() * 1000
        val frameDecoders = LinkedHashMap<Int, VideoDecoder>()
        var allReady = true
        // Each visible video layer is decoded at the playhead; a missing decoder is reported and
        // the layer skipped, and a layer is marked frameReady once its decoder holds a frame
        // (lastFrameTimeUs of zero or more).
        for (layer in videoLayers) {
            val decoder = try {
                decoders.first { it.id == layer.decoderId }
            } catch (e: NoSuchElementException) {
                val decoderList = decoders.joinToString(",", "[", "]", transform = { it.name() })
                val message = ("Timeline item: " + layer + "\n            |Decoder: " + layer.decoderId +
                    "\n            |Decoders: " + decoderList + "\n          ").trimMargin()
                wo.b_2.a().b(NoSuchElementException(message))
                continue
            }
            decoder.decode(positionUs, nowUs)
            val videoDecoder = decoder as VideoDecoder
            frameDecoders[layer.itemId] = videoDecoder
            if (videoDecoder.lastFrameTimeUs >= 0L) {
                layer.frameReady = true
                hasDecodedFrame = true
            }
            allReady = allReady && decoder.isReady()
        }
        val timeline = controller.timeline
        val position = positionUs
        // The next item is looked for only when exactly one playable item covers the playhead;
        // during an overlap such as a transition no warm-up is done.
        val playable = timeline.mediaItems().filter {
            it is VideoItem || (it is TemplateItem && it.status == TemplateStatus.Ready)
        }
        val sorted = playable.sortedBy { it.startUs() }
        val current = sorted.filter { it.startUs() <= position && it.endUs() >= position }
        val currentItem = if (current.size <= 1) current.firstOrNull() else null
        val nextItem = if (currentItem != null) {
            val nextUs = currentItem.endUs() +
                0.05.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.MICROSECONDS)
            sorted.firstOrNull { it.startUs() <= nextUs && it.endUs() >= nextUs }
        } else {
            null
        }
        if (nextItem != null) {
            // Prepare the first frame of the next item ahead of time
            val nextDecoder = try {
                decoders.first { it.id == nextItem.decoderId() } as? VideoDecoder
            } catch (e: NoSuchElementException) {
                val message = ("Timeline item: " + nextItem + "\n        |Decoder: " + nextItem.decoderId() +
                    "\n        |Decoders: " + decoders.joinToString(",", "[", "]", transform = { it.name() }) +
                    "\n      ").trimMargin()
                wo.b_2.a().b(NoSuchElementException(message))
                null
            }
            if (nextDecoder != null) {
                // The decoder for the next item is given its source only when needsSource reports
                // a change, moved to the item start, and made to decode one frame if it has none
                // yet.
                if (nextDecoder.needsSource(nextItem.getId(), nextItem.uri(), nextItem.sourceOffsetUs(), nextItem.startUs())) {
                    hl0.d_2.a.b("Replacing stream for decoder " + nextDecoder.name())
                    nextDecoder.setSource(
                        nextItem.getId(),
                        nextItem.uri(),
                        nextItem.getFormat(),
                        nextItem.trackGroups()!!,
                        nextItem.sourceOffsetUs(),
                        nextItem.startUs(),
                        mediaSources[nextItem.getId()]?.bufferedDurationUs() ?: 0L,
                    )
                }
                if (nextDecoder.positionUs != nextItem.startUs()) {
                    hl0.d_2.a.b("Resetting decoder position to " + nextItem.startUs())
                    nextDecoder.seekTo(nextItem.startUs())
                }
                if (nextDecoder.lastFrameTimeUs < 0L) {
                    hl0.d_2.a.b("Decoding next frame for decoder " + nextDecoder.name())
                    nextDecoder.decode(nextItem.startUs(), SystemClock.elapsedRealtime() * 1000)
                }
                // The next item's audio decoder is prepared the same way, but never during a seek.
                if (nextItem is HasAudioTrack && nextItem.audioTrack() != null && !seeking) {
                    val audioDecoder = decoders.firstOrNull {
                        val track = nextItem.audioTrack()
                        track != null && it.id == track.decoderId
                    } as? AudioDecoder
                    if (audioDecoder != null) {
                        if (audioDecoder.needsSource(nextItem.getId(), nextItem.uri(), nextItem.sourceOffsetUs(), nextItem.startUs())) {
                            audioDecoder.setSource(
                                nextItem.getId(),
                                nextItem.uri(),
                                nextItem.audioTrack()!!.format,
                                nextItem.audioTrack()!!.trackGroups!!,
                                nextItem.sourceOffsetUs(),
                                nextItem.startUs(),
                                mediaSources[nextItem.getId()]?.bufferedDurationUs() ?: 0L,
                            )
                        }
                        if (audioDecoder.positionUs != nextItem.startUs()) {
                            audioDecoder.seekTo(nextItem.startUs())
                        }
                        if (audioDecoder.lastSampleTimeUs < 0L) {
                            audioDecoder.decode(audioDecoder.startPositionUs, SystemClock.elapsedRealtime() * 1000)
                        }
                    }
                }
            }
        }
        instructions.seeking = seeking
        // Audio is mixed only while playing, outside a seek, and when the sink can take more data.
        if (isPlaying && !seeking && audioSink.canWrite()) {
            val audioInstructions = buildInstructions(audioPositionUs).audio
            val activeAudioDecoders = ArrayList<AudioDecoder>()
            val chunks = audioChunks
            for (instruction in audioInstructions) {
                val audioDecoder = decoders.firstOrNull { it.id == instruction.decoderId } as? AudioDecoder
                // Only decoders that are not ready are decoded; block waits until the decoder's
                // condition opens, and close keeps it shut until the loop after mixing opens it
                // again.
                if (audioDecoder != null && !audioDecoder.isReady()) {
                    audioDecoder.decode(positionUs, nowUs)
                    activeAudioDecoders.add(audioDecoder)
                    val bufferReady = audioDecoder.bufferReady
                    bufferReady.block()
                    bufferReady.close()
                    chunks.add(AudioChunk(audioDecoder.buffer, instruction.volume, instruction.decoderId, instruction.itemId))
                }
            }
            val silence = emptyChunk
            chunks.add(silence)
            val output = mixBuffer.buffer as ShortBuffer
            if (chunks.isNotEmpty()) {
                val remaining = output.remaining()
                // A new block is mixed only when at most 16384 samples are still waiting; its
                // length is the smallest chunk, e.g. 1000 waiting, a 4096-sample decoder chunk and
                // the 16384-sample silence give 4096 samples.
                if (remaining <= 16384) {
                    var frameCount = output.capacity() - output.remaining()
                    for (chunk in chunks) {
                        frameCount = min(frameCount, chunk.buffer.remaining())
                    }
                    val trackCount = chunks.size
                    val samples = Array(trackCount) { ShortArray(frameCount) }
                    val volumes = FloatArray(trackCount)
                    for (i in 0 until trackCount) {
                        chunks[i].buffer.get(samples[i])
                        volumes[i] = chunks[i].volume
                    }
                    val mixed = ShortArray(frameCount)
                    for (i in 0 until frameCount) {
                        var sum = 0.0f
                        for (j in 0 until trackCount) {
                            val sample = samples[j][i] * volumes[j]
                            // Samples of the same sign are blended so the sum stays within the 16-bit range
                            sum = if (sum < 0.0f && sample < 0.0f) {
                                sum + sample - sum * sample / -32768
                            } else if (sum > 0.0f && sample > 0.0f) {
                                // Two samples of 20000 give 40000 - 400000000 / 32767, about
                                // 27792, instead of overflowing to 40000.
                                sum + sample - sum * sample / 32767
                            } else {
                                sum + sample
                            }
                        }
                        // The float sum is truncated toward zero before being stored as a 16-bit
                        // sample.
                        mixed[i] = sum.toInt().toShort()
                    }
                    // The block is copied through a native-order direct buffer; compact moves the
                    // unread samples to the front, the new block is appended, and the limit is set
                    // to old plus new, e.g. 1000 + 4096 = 5096 readable samples from position 0.
                    val byteBuffer = ByteBuffer.allocateDirect(frameCount * 2).order(ByteOrder.nativeOrder())
                    byteBuffer.limit(byteBuffer.capacity())
                    val mixedBuffer = byteBuffer.asShortBuffer()
                    mixedBuffer.put(mixed)
                    mixedBuffer.flip()
                    val mixedCount = mixedBuffer.remaining()
                    output.compact()
                    output.put(mixedBuffer)
                    output.position(0)
                    output.limit(mixedCount + remaining)
                }
            }
            // Clearing resets the silence chunk's position after get() advanced it, so it offers
            // 16384 samples again next pass.
            silence.buffer.clear()
            chunks.clear()
            for (audioDecoder in activeAudioDecoders) {
                audioDecoder.bufferReady.open()
            }
            // The second argument is true once the audio clock has reached or passed the timeline
            // end.
            audioSink.write(
                output,
                controller.timeline.endUs() -
                    (mediaClock.positionProvider as PositionProvider).positionUs(TrackType.Audio) <= 0L,
            )
        }
        sourceScheduler.updatePosition(mediaClock.positionUs())
        // In export a frame is rendered and reported only when every video layer has a frame;
        // otherwise the tick just repeats after 10 ms.
        if (isExporting) {
            if (frameListener.isActive()) {
                if (videoLayers.all { it.frameReady }) {
                    renderer.render(instructions)
                    frameListener.onFrameRendered(positionUs)
                    scheduleRender(false)
                    return
                }
            }
            scheduleRender(false)
        } else {
            // Each seek attempt renders what is available so the preview updates while decoders
            // catch up.
            if (seeking) {
                renderer.render(instructions)
                val seekItems = controller.timeline.mediaItemsAt(seekTargetUs)
                // The seek is done once every visible decoder has a frame near the seek position
                var framesReady = true
                for ((itemId, decoder) in frameDecoders) {
                    val frameTimeUs = decoder.lastFrameTimeUs
                    if (seekItems.isEmpty()) {
                        continue
                    }
                    for (item in seekItems) {
                        if (item.getId() == itemId) {
                            // Still images count as in range whatever their frame time.
                            val inRange = if (!decoder.isStillImage) {
                                !(seekPositionUs - seekToleranceBeforeUs > frameTimeUs ||
                                    frameTimeUs > seekPositionUs + seekToleranceAfterUs)
                            } else {
                                true
                            }
                            framesReady = framesReady && inRange
                            break
                        }
                    }
                }
                // Any visible decoder still off target repeats the tick after 10 ms, still in
                // seeking mode.
                if (!framesReady) {
                    handler.removeMessages(4)
                    scheduleRender(true)
                    return
                }
                val targetUs = seekTargetUs
                // If the target moved while this seek ran, a new seek message is posted for it
                // instead of finishing.
                if (seekPositionUs == targetUs) {
                    isSeeking = false
                    hasDecodedFrame = true
                    seekCondition.open()
                    return
                }
                handler.obtainMessage(3, targetUs).sendToTarget()
                return
            }
            // A paused preview renders this single frame; only playback keeps the loop going.
            renderer.render(instructions)
            if (isPlaying) {
                scheduleRender(false)
            }
        }
    }

    /**
     * When the clock is stopped, resends the current frame to the renderer as message 1, removing
     * any queued message 1 first so only the newest waits; nothing is sent when there are no
     * layers or overlays.
     */
    fun redraw() {
        if (!mediaClock.isRunning()) {
            val instructions = buildInstructions(positionUs)
            if (instructions.layers.isNotEmpty() || instructions.overlays.isNotEmpty()) {
                val renderHandler = renderer.handler
                renderHandler.removeMessages(1)
                renderHandler.obtainMessage(1, instructions).sendToTarget()
                return
            }
        }
    }

    /**
     * Builds a snapshot of everything visible and audible at timeUs; every item range is inclusive
     * at both ends, so at a cut the outgoing and incoming items are both included.
     */
    fun buildInstructions(timeUs: Long): RenderInstructions {
        val timeline = timelineController.timeline
        // A watermark is drawn while exporting unless it is disabled or a template or licensed video is used
        val showWatermark = isExporting && !watermarkDisabled && !watermarkSuppressed &&
            timeline.templateItems.isEmpty() && timeline.videoItems.none { it.attribution != null }
        val audioItems = timeline.audioItems
        val templateItems = timeline.templateItems
        val videoItems = timeline.videoItems
        val videoLayers = videoItems.filter { it.startTimeUs <= timeUs && timeUs <= it.endUs() }.map { video ->
            val position = video.position
            val vertices = video.vertices(timeline.resolution.width(), timeline.resolution.height())
            val scaleX = position.scaledX(timeline.resolution.width())
            val scaleY = position.scaledY(timeline.resolution.height())
            VideoInstruction(video.itemId, video.decoderIndex, video.adjustments, video.lut, position, vertices, scaleX, scaleY)
        }
        val imageLayers = timeline.imageItems.filter { it.startTimeUs <= timeUs && timeUs <= it.endTimeUs }.map { image ->
            val vertices = image.vertices(timeline.resolution.width(), timeline.resolution.height())
            val scaleX = image.position.scaledX(timeline.resolution.width())
            val scaleY = image.position.scaledY(timeline.resolution.height())
            ImageInstruction(image.adjustments, image.lut, image.position, image.itemId, vertices, scaleX, scaleY)
        }
        val videoAudio = videoItems.filter { it.startTimeUs <= timeUs && timeUs <= it.endUs() && it.track != null }.map { video ->
            val track = requireNotNull(video.track)
            // Item volume is scaled by its fade curve at timeUs through Timeline.volumeAt.
            val volume = Timeline.volumeAt(track.fade, video.startTimeUs, video.endUs(), video.durationUs(), video.track!!.volume, timeUs)
            AudioInstruction(video.itemId, volume, track.decoderId)
        }
        val templateAudio = templateItems.filter { it.startTimeUs <= timeUs && timeUs <= it.endUs() && it.track != null }.map { template ->
            val track = requireNotNull(template.track)
            val volume = Timeline.volumeAt(track.fade, template.startTimeUs, template.endUs(), template.durationUs(), template.track!!.volume, timeUs)
            AudioInstruction(template.itemId, volume, track.decoderId)
        }
        val audioLayers = audioItems.filter { it.startTimeUs <= timeUs && timeUs <= it.endUs() }.map { audio ->
            val volume = Timeline.volumeAt(audio.fade, audio.startTimeUs, audio.endUs(), audio.durationUs(), audio.volume, timeUs)
            AudioInstruction(audio.itemId, volume, audio.decoderIndex)
        }
        // Progress runs from 0 to 1 over the transition, e.g. start 1000000, end 2000000 and time
        // 1250000 give 0.25; both ids must match a visual item, as first throws otherwise.
        val transitions = timeline.transitions.filter { it.startTimeUs <= timeUs && timeUs <= it.endTimeUs }.map { transition ->
            val from = timeline.visualItems().first { it.getId() == transition.fromId }
            val to = timeline.visualItems().first { it.getId() == transition.toId }
            val startUs = transition.startTimeUs
            val progress = (timeUs - startUs).toDouble() / (transition.endTimeUs - startUs)
            TransitionInstruction(from.getId(), to.getId(), progress, transition.style)
        }
        // Only a single active transition is passed on; when two overlap, none is.
        val transition = transitions.singleOrNull()
        val overlays = timeline.stickerItems.filter { it.startTimeUs <= timeUs && timeUs <= it.endTimeUs }.map { sticker ->
            val animation = Timeline.animationAt(sticker, timeUs)
            val vertices = sticker.vertices(timeline.resolution.width(), timeline.resolution.height())
            val scaleX = sticker.position.scaledX(timeline.resolution.width())
            val scaleY = sticker.position.scaledY(timeline.resolution.height())
            OverlayInstruction(
                sticker.itemId, sticker.position, sticker.zIndex, -1, sticker.adjustments, sticker.lut,
                sticker.opacity, animation, vertices, scaleX, scaleY,
            )
        }.toMutableList()
        if (showWatermark) {
            // Portrait canvases cap the width at half the canvas width, e.g. 1080x1920 gives
            // min(384, 540) = 384, a height of 88 and a margin of 38.4, centred at (230.4, 1837.6)
            // near the bottom-left.
            val watermarkWidth = (
                if (timeline.resolution.height() > timeline.resolution.width()) {
                    min(timeline.resolution.height() * 0.2f, timeline.resolution.width() / 2.0f)
                } else {
                    timeline.resolution.width() * 0.2f
                }
                ).toInt()
            val watermarkHeight = (watermarkWidth / 4.35).toInt()
            val widthPx = watermarkWidth.toFloat()
            val margin = widthPx / 10.0f
            val centerX = widthPx / 2.0f + margin
            val canvasHeightPx = timeline.resolution.height().toFloat()
            val heightPx = watermarkHeight.toFloat()
            val position = Position(0.0f, 1.0f, centerX, canvasHeightPx - heightPx / 2.0f - margin, 4)
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            val adjustments = Adjustments()
            val animation = AnimationState()
            val canvasWidth = timeline.resolution.width()
            val canvasHeight = timeline.resolution.height()
            val two = 2f
            val halfWidth = widthPx / canvasWidth * two / two
            val halfHeight = heightPx / canvasHeight * two / two
            val vertices = floatArrayOf(
                -halfWidth, halfHeight, 0.0f, 1.0f,
                halfWidth, halfHeight, 0.0f, 1.0f,
                -halfWidth, -halfHeight, 0.0f, 1.0f,
                halfWidth, -halfHeight, 0.0f, 1.0f,
            )
            val scaleX = position.scaledX(timeline.resolution.width())
            val scaleY = position.scaledY(timeline.resolution.height())
            // The watermark uses item id -2, the highest z-index so it draws above every overlay,
            // and 0.75 opacity.
            overlays.add(
                OverlayInstruction(-2, position, Int.MAX_VALUE, 0, adjustments, null, 0.75f, animation, vertices, scaleX, scaleY),
            )
        }
        val textLayers = timeline.textItems.filter { it.startTimeUs <= timeUs && timeUs <= it.endTimeUs }.map { text ->
            val animation = Timeline.animationAt(text, timeUs)
            val position = text.position
            val adjustments = Adjustments()
            val vertices = text.vertices(timeline.resolution.width(), timeline.resolution.height())
            val scaleX = position.scaledX(timeline.resolution.width())
            val scaleY = position.scaledY(timeline.resolution.height())
            OverlayInstruction(
                text.itemId, position, text.zIndex, -1, adjustments, null, text.opacity, animation, vertices, scaleX, scaleY,
            )
        }
        val animatedLayers = timeline.animatedItems.filter { it.startTimeUs <= timeUs && timeUs <= it.endTimeUs }.map { animated ->
            val position = animated.position
            // Example: 1000 ms into an item with no frame duration and 10 frames gives 1000 / 42 =
            // 23, then 23 % 10 = 3.
            val elapsedMs = ((timeUs - animated.startTimeUs) / 1000).toInt()
            val frames = animated.frames
            // Frames without a duration are shown for 42 ms each
            val frameIndex = elapsedMs / (if (frames.frameDurationMs() == 0) 42 else frames.frameDurationMs()) % frames.frameCount()
            val animation = Timeline.animationAt(animated, timeUs)
            val vertices = animated.vertices(timeline.resolution.width(), timeline.resolution.height())
            val scaleX = position.scaledX(timeline.resolution.width())
            val scaleY = position.scaledY(timeline.resolution.height())
            OverlayInstruction(
                animated.itemId, position, animated.zIndex, frameIndex, animated.adjustments, animated.lut,
                animated.opacity, animation, vertices, scaleX, scaleY,
            )
        }
        val templateLayers = templateItems.filter { it.startTimeUs <= timeUs && timeUs <= it.endUs() }.map { template ->
            val position = template.position
            // Templates that are not Ready are drawn as still images instead of decoded video.
            if (template.status == TemplateStatus.Ready) {
                val vertices = template.vertices(timeline.resolution.width(), timeline.resolution.height())
                val scaleX = position.scaledX(timeline.resolution.width())
                val scaleY = position.scaledY(timeline.resolution.height())
                VideoInstruction(
                    template.itemId, template.decoderIndex, template.adjustments, template.lut, template.position,
                    vertices, scaleX, scaleY,
                )
            } else {
                val vertices = template.vertices(timeline.resolution.width(), timeline.resolution.height())
                val scaleX = position.scaledX(timeline.resolution.width())
                val scaleY = position.scaledY(timeline.resolution.height())
                ImageInstruction(template.adjustments, template.lut, template.position, template.itemId, vertices, scaleX, scaleY)
            }
        }
        // True when the timeline has audio-bearing items but none of them sound at timeUs.
        val audioMissing = (audioItems.isNotEmpty() || videoItems.any { it.track != null }) &&
            audioLayers.isEmpty() && videoAudio.isEmpty() && templateAudio.isEmpty()
        // Layers are ordered video, image, template; overlays are stickers (plus any watermark),
        // then text, then animated items.
        return RenderInstructions(
            videoLayers + imageLayers + templateLayers,
            audioLayers + videoAudio + templateAudio,
            transition,
            overlays + textLayers + animatedLayers,
            timeUs,
            audioMissing,
        )
    }

    /**
     * An override given at construction wins over the timeline's own length.
     */
    fun durationUs(): Long {
        val overrideUs = durationOverrideUs
        if (overrideUs != null) {
            return overrideUs
        }
        return timelineController.timeline.lengthUs
    }

    /**
     * Posts PlayerNotifier code 1 to the main handler; nothing happens when mainHandler is null.
     */
    fun notifyStateChanged() {
        mainHandler?.post(PlayerNotifier(this, 1))
    }

    /**
     * Codes: 1 is ignored, 2 play or pause, 3 seek, 4 render tick, 5 add a prepared source, 6 load
     * a new timeline; any other code returns false.
     */
    override fun handleMessage(message: Message): Boolean {
        val decoders = resources.decoders
        when (message.what) {
            1 -> return true
            2 -> {
                val play = message.obj as Boolean
                // Outside export, pending ticks and seeks are dropped so the new play state takes
                // over.
                if (!isExporting) {
                    handler.removeMessages(4)
                    handler.removeMessages(3)
                }
                isPlaying = play
                if (play) {
                    // A seek still in progress is finished at once by moving the clock and audio
                    // decoders to the target, without waiting for the frame check.
                    if (isSeeking) {
                        isSeeking = false
                        mediaClock.seekTo(seekTargetUs)
                        for (decoder in decoders) {
                            if (decoder is AudioDecoder) {
                                decoder.seekTo(seekTargetUs)
                            }
                        }
                    }
                    mediaClock.start()
                    // Each decoder is switched to Started only once; the state check keeps onStart
                    // from running twice.
                    for (decoder in decoders) {
                        if (decoder.state != DecoderState.Started) {
                            decoder.state = DecoderState.Started
                            decoder.onStart()
                        }
                    }
                    // Starts the render loop, which re-posts itself while playing.
                    renderFrame(false)
                } else {
                    handler.removeMessages(4)
                    if (isSeeking) {
                        isSeeking = false
                        mediaClock.seekTo(seekTargetUs)
                        for (decoder in decoders) {
                            if (decoder is AudioDecoder) {
                                decoder.seekTo(seekTargetUs)
                            }
                        }
                    }
                    mediaClock.stop()
                    // Audio already mixed but not yet written is discarded.
                    val buffer = mixBuffer.buffer as ShortBuffer
                    buffer.clear()
                    buffer.limit(0)
                    for (decoder in decoders) {
                        if (decoder.state != DecoderState.Enabled) {
                            decoder.state = DecoderState.Enabled
                        }
                    }
                }
                notifyStateChanged()
                return true
            }

            3 -> {
                // Pending ticks and older seeks are dropped so only this seek runs.
                handler.removeMessages(4)
                handler.removeMessages(3)
                val targetUs = message.obj as Long
                isPlaying = false
                seekPositionUs = targetUs
                notifyStateChanged()
                audioOutput.flush()
                mediaClock.stop()
                mediaClock.seekTo(targetUs)
                val buffer = mixBuffer.buffer as ShortBuffer
                buffer.clear()
                buffer.limit(0)
                for (item in timelineController.timeline.mediaItems()) {
                    val decoder = decoders.firstOrNull { item.decoderId() == it.id } ?: continue
                    val source = resources.mediaSources[item.getId()] ?: continue
                    // Example: target 12000000, item start 10000000 and source offset 500000 ask
                    // the source for 2500000 µs, snapped back to a sync sample; a target before
                    // the item start clamps to 0.
                    val offsetUs = targetUs - item.startUs()
                    val seekUs = max(0L, source.getAdjustedSeekPositionUs(max(0L, item.sourceOffsetUs() + offsetUs), seekParameters))
                    if (seekUs > 0L) {
                        hl0.d_2.a.b("Seeking media source with id " + item.getId() + " to " + seekUs)
                        source.seekToUs(seekUs)
                    } else {
                        source.seekToUs(0L)
                    }
                    if (item is HasAudioTrack && item.audioTrack() != null) {
                        val audioDecoder = decoders.firstOrNull { it.id == item.audioTrack()!!.decoderId }
                        audioDecoder?.seekTo(targetUs)
                    }
                    // Decoders take the timeline target, unlike sources, which take source time.
                    decoder.seekTo(targetUs)
                }
                sourceScheduler.updatePosition(targetUs)
                renderFrame(true)
                return true
            }

            4 -> {
                // The message object carries the seeking flag passed to renderFrame.
                renderFrame(message.obj as Boolean)
                return true
            }

            5 -> {
                // Registers a newly prepared source with the scheduler and resets the load control
                // without a full reset.
                val source = message.obj as RedwoodMediaSource
                sourceScheduler.allSources[source.id] = source
                loadControl.reset(false)
                return true
            }

            // Stops playback before the new timeline loads and raises the loading flag that
            // onResourcesChanged lowers.
            6 -> {
                val timeline = message.obj as Timeline
                handler.removeMessages(4)
                loadingState.value = true
                mediaClock.stop()
                isPlaying = false
                isSeeking = false
                notifyStateChanged()
                // Fades may take at most half of an item's duration
                for (item in timeline.fadeItems()) {
                    // Example: a 3000000 µs item with a 2000000 µs fade-in gets 1500000 µs.
                    val fadeIn = item.fades().fadeIn
                    fadeIn.durationUs = min(item.fades().fadeIn.durationUs, item.durationUs() / 2)
                    item.fades().fadeOut.durationUs = min(item.fades().fadeOut.durationUs, item.durationUs() / 2)
                }
                // runBlocking holds the playback thread until loadTimeline returns, so no other
                // message runs during the load.
                runBlocking { resources.loadTimeline(timeline) }
                return true
            }
        }
        return false
    }

    fun seekPreview(positionMs: Long) {
        previewPositionMs = positionMs
        if (!previewSeekLocked) {
            exoPlayer?.seekTo(positionMs)
        }
    }

    /**
     * Only video and template items can be previewed; any other item id is ignored.
     */
    fun previewItem(itemId: Int) {
        val item = timelineController.timeline.visualItems().firstOrNull { it.getId() == itemId }
        if (item is VideoItem) {
            preparePreview(item.sourceUri, item.width, item.height)
            return
        }
        if (item is TemplateItem) {
            preparePreview(item.sourceUri, item.width, item.height)
        }
    }

    /**
     * Drops the pending tick so no frame renders between the request and the pause.
     */
    fun pause() {
        handler.removeMessages(4)
        handler.obtainMessage(2, false).sendToTarget()
    }

    /**
     * Matches the view's aspect ratio to the clip, e.g. "1920:1080", then prepares the preview
     * player and leaves it paused.
     */
    fun preparePreview(uri: Uri, width: Int, height: Int) {
        val view = surfaceViewRef.get()
        if (view != null) {
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "$width:$height"
            view.layoutParams = layoutParams
        }
        exoPlayer?.setMediaItem(MediaItem.fromUri(uri))
        exoPlayer?.prepare()
        exoPlayer?.play()
        exoPlayer?.pause()
    }

    /**
     * Stops the position job and all queued messages first so no tick runs during teardown, then
     * releases decoders, sources, bitmaps, audio and the preview player before shutting down the
     * renderer and playback threads.
     */
    fun release() {
        positionJob.cancel(null)
        handler.removeCallbacksAndMessages(null)
        val maskBitmaps = resources.maskBitmaps
        val animatedImages = resources.animatedImages
        val imageBitmaps = resources.imageBitmaps
        val decoders = resources.decoders
        for (decoder in decoders) {
            decoder.inputIndex = -1
            decoder.output.surface = null
            decoder.outputIndex = -1
            decoder.currentFormat = null
            decoder.release()
        }
        for (entry in resources.mediaSources.entries) {
            // Each source is released in its own try so one failure does not stop the rest.
            try {
                val source = entry.value
                source.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        decoders.clear()
        resources.pendingImages.clear()
        resources.pendingVideos.clear()
        resources.activeTimeline = null
        resources.loading.set(false)
        resources.listener = null
        resources.loadJobs.clear()
        for (bitmap in imageBitmaps.values) {
            bitmap.recycle()
        }
        imageBitmaps.clear()
        for (image in animatedImages.values) {
            image.bitmap.recycle()
        }
        animatedImages.clear()
        for (bitmap in maskBitmaps.values) {
            bitmap.recycle()
        }
        maskBitmaps.clear()
        loadControl.reset(true)
        audioOutput.release()
        exoPlayer?.release()
        val renderHandler = renderer.handler
        renderHandler.removeCallbacksAndMessages(null)
        // ReleaseTask is posted before quitSafely, which still runs messages already due, so the
        // renderer gets to release before its thread ends.
        renderHandler.post(ReleaseTask(18, renderer))
        renderer.thread.quitSafely()
        playbackThread.quitSafely()
    }

    /**
     * Keeps at most one pending tick: an earlier one is removed before the new one is queued 10 ms
     * ahead.
     */
    fun scheduleRender(seeking: Boolean) {
        handler.removeMessages(4)
        val message = handler.obtainMessage(4, seeking)
        handler.sendMessageDelayed(message, 10L)
    }

    /**
     * A null surface sends message 4 to the renderer and a valid one message 3 with the surface;
     * an invalid surface is ignored.
     */
    fun setSurface(surface: Surface?) {
        if (surface == null) {
            renderer.handler.obtainMessage(4).sendToTarget()
            return
        }
        if (surface.isValid) {
            renderer.handler.obtainMessage(3, surface).sendToTarget()
        }
    }

    /**
     * Only decoders whose needsSource reports a change are given a new source and sought to
     * timeUs; decoders already on the right source keep their position.
     */
    fun updateDecoderSources(timeUs: Long) {
        val mediaSources = resources.mediaSources
        val decoders = resources.decoders
        for (item in timelineController.timeline.mediaItemsAt(timeUs)) {
            val decoder = decoders.firstOrNull { it.id == item.decoderId() } ?: continue
            if (decoder.needsSource(item.getId(), item.uri(), item.sourceOffsetUs(), item.startUs())) {
                decoder.setSource(
                    item.getId(),
                    item.uri(),
                    item.getFormat(),
                    item.trackGroups()!!,
                    item.sourceOffsetUs(),
                    item.startUs(),
                    mediaSources[item.getId()]?.bufferedDurationUs() ?: 0L,
                )
                decoder.seekTo(timeUs)
            }
            if (item is HasAudioTrack && item.audioTrack() != null) {
                val audioDecoder = decoders.firstOrNull { it.id == item.audioTrack()!!.decoderId }
                if (audioDecoder != null && audioDecoder.needsSource(item.getId(), item.uri(), item.sourceOffsetUs(), item.startUs())) {
                    audioDecoder.setSource(
                        item.getId(),
                        item.uri(),
                        item.audioTrack()!!.format,
                        item.audioTrack()!!.trackGroups!!,
                        item.sourceOffsetUs(),
                        item.startUs(),
                        mediaSources[item.getId()]?.bufferedDurationUs() ?: 0L,
                    )
                    audioDecoder.seekTo(timeUs)
                }
            }
        }
    }

    /**
     * Makes the active map match the items at timeUs that have a known source, e.g. moving past a
     * cut removes the outgoing item and adds the incoming one, then lets each active source
     * continue loading when the scheduler agrees.
     */
    fun updateActiveSources(timeUs: Long) {
        val items = timelineController.timeline.mediaItemsAt(timeUs)
        val allSources = sourceScheduler.allSources
        val activeSources = sourceScheduler.activeSources
        val ids = items.map { it.getId() }
        for (id in ids) {
            if (!activeSources.containsKey(id) && allSources.containsKey(id)) {
                activeSources[id] = allSources[id]!!
            }
        }
        val staleIds = activeSources.keys.filter { !ids.contains(it) }
        for (id in staleIds) {
            activeSources.remove(id)
        }
        sourceScheduler.activeItems = items
        for ((_, source) in activeSources) {
            if (sourceScheduler.shouldContinueLoading(source, timeUs, items)) {
                source.continueLoading(null)
            }
        }
    }
}
