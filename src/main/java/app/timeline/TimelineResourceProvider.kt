/*
 * Matches timeline items to decoder slots, creating video or audio decoders when no free
 * compatible slot exists, and attaches prepared media periods to those decoders. Items wait in
 * pendingItems, and each onPrepared call records a period in updatedItems. Only when the two key
 * sets are equal does one pass run: it picks one audio and one video track group per period, gives
 * the waiting items their streams, calls createDecoders on latestTimeline and stores each period
 * in streamMap. The pass then clears both maps, tells timelineListener it is ready and opens
 * readyLatch, which updateTextItem closes before posting overlay updates. The provider also serves
 * cached bitmaps and writes emoji images into a per-project folder.
 */
package app.timeline

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.ConditionVariable
import android.os.SystemClock
import app.account2.ExamSource
import app.decoder.AudioDecoder
import app.decoder.DecoderSlot
import app.decoder.ReuseResult
import app.decoder.VideoDecoder
import app.dispatch8.FormatCache
import app.listener.TimelineListener
import app.media.toOrientedImageInfo
import app.preview.BitmapHolder
import app.preview.PreviewHost
import com.lanrovo.lanrovo.RedwoodFragment
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Receives prepared media periods through the StreamCallback methods onPrepared and
 * onStateChanged, and owns every decoder slot it creates.
 */
class TimelineResourceProvider(
    context: Context,
    private val loader: ImageFlipConfig,
    private val bitmapSource: g7.e_2,
    private val mediaSource: y7.m_2,
    private val allocator: u7.e_2,
    private val trackSelector: TrackSelector,
    private val eventHandler: PlayerStateHolder,
    private val sessionFactory: ExamSource
) : StreamCallback {

    /**
     * onPrepared needs this set before a batch completes and throws IllegalStateException if it is
     * null; saveEmojiWebp uses its id as the folder name and returns null without it.
     */
    var latestTimeline: Timeline? = null

    /**
     * onPrepared sets this back to false after a full batch; compareAndSet leaves it unchanged if
     * it was already false.
     */
    val updating: AtomicBoolean = AtomicBoolean(false)

    /**
     * getBitmap checks this map first when itemIndex is -1. A present key wins even if its
     * holder's bitmap is null, and bitmapMap is then not consulted.
     */
    val imageCache = mutableMapOf<Int, BitmapHolder>()

    /**
     * Each item's bitmap sequence, read by getBitmap at the given itemIndex; an index past the end
     * gives null rather than an exception.
     */
    val bitmapLists = mutableMapOf<Int, List<Bitmap>>()

    /**
     * Single-bitmap fallback for getBitmap when imageCache has no entry for the item.
     */
    val bitmapMap = mutableMapOf<Int, Bitmap>()

    val mediaCache = mutableMapOf<Int, Any?>()

    /**
     * Held weakly, so updateTextItem returns without doing anything once the host is gone. The
     * host is cast to RedwoodFragment there, so any other PreviewHost would throw
     * ClassCastException.
     */
    var viewRef = WeakReference<PreviewHost?>(null)

    private val appContext: Context = context.applicationContext

    // Timeline items waiting for their media period to be prepared, keyed by item id
    val pendingItems = ConcurrentHashMap<Int, MediaTrack>()

    // Media periods that finished preparing, keyed by timeline item id
    private val updatedItems = ConcurrentHashMap<Int, RedwoodMediaPeriod>()

    /**
     * Slots are added by createDecoders and never removed in this class. Iterating this list works
     * on a snapshot, so a slot added during a loop is not visited by that loop.
     */
    private val decoders = CopyOnWriteArrayList<DecoderSlot>()

    // Timeline item ids served by each decoder id
    private val decoderAssignments = mutableMapOf<Int, MutableSet<Int>>()

    /**
     * Written only at the end of onPrepared, after the item's streams and decoder are set;
     * streamMapAlias exposes the same map.
     */
    private val streamMap = ConcurrentHashMap<Int, RedwoodMediaPeriod>()

    /**
     * Starts open. updateTextItem closes it and the end of a complete onPrepared batch reopens it.
     */
    private val readyLatch = ConditionVariable(true)

    // Prepared media periods keyed by timeline item id
    val streamMapAlias: MutableMap<Int, RedwoodMediaPeriod> = streamMap

    /**
     * Receives onMediaPeriodReady for each period in a batch, then one onReadyChanged(true).
     */
    var timelineListener: TimelineListener? = null

    var busyDecoderCount = 0

    var pendingTimeline: Timeline? = null

    private val formatCache = FormatCache()

    init {
        gn0.d_2.a.b("ResourceProvider init")
    }

    /**
     * Assigns a free decoder that supports [format] to [item] for the given track type.
     * Returns true when no such decoder exists and a new one has to be created.
     */
    fun processMediaLoaders(
        item: MediaTrack,
        format: a7.v_2?,
        range: ak0.e_2,
        currentTimeline: Timeline,
        trackType: TrackType
    ): Boolean {
        // Get format and interval
        val end = range.r
        // start and end bound the item's playable range and are compared below with every range
        // already reserved on a decoder.
        val start = range.g
        // The message is wrapped in an IllegalArgumentException that is passed to wo.b_2, not
        // thrown. Returning true tells the caller to create a decoder.
        if (format == null) {
            val message = "Format is null for timeline item: $item"
            wo.b_2.a().b(IllegalArgumentException(message))
            return true
        }

        // Get available decoders and their reserved ranges
        val decoderInfos = if (trackType == TrackType.Video) {
            // For video, a track reserves its range on the decoder named by its trackIndex. Tracks
            // still at -1 have no decoder and reserve nothing.
            currentTimeline.tracks.filter { it.trackIndex != -1 }
                .map { DecoderIdTimeRange(it.trackIndex, it.playableRange) }
        } else {
            // For audio, a PlayerCallback track reserves under its sampleQueue's decoderId,
            // because its trackIndex holds the video decoder. Other tracks reserve under
            // trackIndex.
            currentTimeline.tracks.filter {
                if (it is PlayerCallback) {
                    it.sampleQueue != null && it.sampleQueue?.decoderId != -1
                } else {
                    it.trackIndex != -1
                }
            }.map {
                if (it is PlayerCallback) {
                    DecoderIdTimeRange(it.sampleQueue?.decoderId, it.playableRange)
                } else {
                    DecoderIdTimeRange(it.trackIndex, it.playableRange)
                }
            }
        }

        // Decoders that fully support the format
        val supportingDecoders = ArrayList<DecoderSlot>()
        // A slot can only qualify if it has a codec and an input format, and canReuseCodec reports
        // YesWithoutReconfiguration. Otherwise its capabilities stay at the DecoderCapabilities()
        // default.
        for (slot in decoders) {
            var capabilities = DecoderCapabilities()
            val codec = slot.codec
            if (codec != null) {
                val inputFormat = slot.inputFormat
                if (inputFormat != null) {
                    // This is computed before the reuse check, but it is kept only when the codec
                    // can be reused without reconfiguration.
                    val reusability = slot.evaluateCapabilities(slot.codecInfo, format)
                    val reuseResult = slot.canReuseCodec(codec, inputFormat, format).second
                    gn0.d_2.a.b("Reuse support: $reuseResult")
                    if (reuseResult != ReuseResult.YesWithoutReconfiguration) {
                        gn0.d_2.a.b("Can't reuse codec for format: $format")
                    } else {
                        capabilities = reusability
                    }
                }
            }
            gn0.d_2.a.b("Decoder: ${slot.decoderId} format: $format with capabilities: $capabilities")
            if (capabilities.formatSupport == FormatSupport.Full) {
                supportingDecoders.add(slot)
            }
        }

        // Returning true here means no existing slot can take the format, so the caller must
        // create a decoder.
        if (supportingDecoders.isEmpty()) {
            gn0.d_2.a.b("No decoders found for format: $format")
            return true
        }

        // The last supporting decoder that is not used in the item's time range wins
        var selectedDecoder: DecoderSlot? = null
        for (slot in supportingDecoders) {
            val decoderId = slot.decoderId
            val usageRanges = decoderInfos.filter { it.decoderId == decoderId }

            // A decoder is free only when none of its reserved ranges meets either pair of
            // comparisons against the item's start and end. A decoder with no reservations at all
            // is always free, because none is true on an empty list.
            val isFree = usageRanges.none { info ->
                val usageStart = info.timeRange.g
                val usageEnd = info.timeRange.r
                ek0.b_2.c(start.g, usageEnd.g) <= 0 && ek0.b_2.c(usageStart.g, end.g) <= 0 ||
                        ek0.b_2.c(start.g, usageEnd.g) >= 0 && ek0.b_2.c(usageStart.g, end.g) >= 0
            }
            if (isFree) {
                selectedDecoder = slot
            }
        }

        // A compatible decoder that is busy also returns true, so the caller creates another
        // decoder of the same kind.
        if (selectedDecoder == null) {
            gn0.d_2.a.b("Found decoder(s) supporting: $format but all are busy for the time range.")
            return true
        }

        val decoderId = selectedDecoder.decoderId
        // The branch depends on both the item's kind and the requested trackType. One video item
        // can therefore get a video decoder in one call and an audio decoder in a second call with
        // TrackType.Audio.
        if (item.trackType == TrackType.Video && trackType == TrackType.Video) {
            item.trackIndex = decoderId
            gn0.d_2.a.b("Assigning video decoder: $decoderId to video item on video track: ${item.id}")
        } else if (item is PlayerCallback && trackType == TrackType.Audio) {
            item.sampleQueue?.decoderId = decoderId
            gn0.d_2.a.b("Assigning audio decoder: $decoderId to video item on audio track: ${item.id}")
        } else if (item is AudioTimelineItem) {
            item.decoderId = decoderId
            gn0.d_2.a.b("Assigning audio decoder: $decoderId to audio item: ${item.entry}")
        }
        return false
    }

    /**
     * Runs at the end of each onPrepared item and can also be called directly. A new decoder is
     * recorded on the track at once, so later items in the same pass see its reserved range in
     * currentTimeline.
     */
    fun createDecoders(currentTimeline: Timeline) {
        // Items still waiting for preparation are skipped, and so are items without a format,
        // which are left for a later call.
        val tracks = currentTimeline.tracks.filter { it.trackIndex == -1 && it.id !in pendingItems }
        val newTracks = tracks.filter { it.format != null }

        newTracks.forEach { track ->
            val needsDecoder = processMediaLoaders(
                track,
                track.format,
                track.playableRange,
                currentTimeline,
                track.trackType
            )

            if (needsDecoder) {
                gn0.d_2.a.b("Creating new decoder for timeline item: ${track.id} and track type: ${track.trackType}")
                // The when is used as an expression without else, so its branches cover every
                // subtype of the item's type.
                val decoder: DecoderSlot = when (track) {
                    is VideoTimelineItem, is TemplateTimelineItem -> {
                        val videoDecoder = VideoDecoder(appContext)
                        videoDecoder.firstFrameTimeUs = -9223372036854775807L
                        videoDecoder.lastFrameTimeUs = -9223372036854775807L
                        videoDecoder.lastFrameIndex = -1L
                        com.google.android.gms.internal.ads.t_2(appContext, 1)
                        videoDecoder
                    }
                    is AudioTimelineItem -> AudioDecoder(appContext)
                }
                decoders.add(decoder)
                val decoderId = decoder.decoderId
                // trackIndex is set before configure, so this decoder counts as reserved for the
                // item's range in later processMediaLoaders calls.
                track.trackIndex = decoderId
                // streamState must be non-null here or the !! throws. The item's start is passed
                // for both position parameters.
                DecoderSlot.configure(
                    decoder,
                    track.id,
                    track.uri,
                    track.streamState!!,
                    track.format,
                    track.start,
                    track.start,
                    track.startTime
                )
                // processOutput gets the item's start and the current elapsedRealtime converted
                // from milliseconds to microseconds (times 1000).
                gn0.d_2.a.b(
                    "created decoder: $decoderId, hsa process output: " +
                            "${decoder.processOutput(track.start, 1000 * SystemClock.elapsedRealtime())}"
                )

                // Registers the item on its decoder; the id set is created the first time that
                // decoder is seen.
                decoderAssignments.getOrPut(decoderId) { mutableSetOf<Int>() }.add(track.id)
            }

            // A video item that has audio gets a second lookup, using its sampleQueue format and
            // TrackType.Audio. This runs whether or not the video lookup found a decoder.
            if (track is PlayerCallback) {
                if (track.sampleQueue != null) {
                    if (processMediaLoaders(
                            track,
                            track.sampleQueue!!.format,
                            track.playableRange,
                            currentTimeline,
                            TrackType.Audio
                        )
                    ) {
                        gn0.d_2.a.b("Creating new audio decoder for timeline item: ${track.id}")
                        // The audio decoder's id goes on the sampleQueue, so the video decoder
                        // stored in trackIndex is kept.
                        val audioDecoder: DecoderSlot = AudioDecoder(appContext)
                        decoders.add(audioDecoder)
                        val audioDecoderId = audioDecoder.decoderId
                        track.sampleQueue!!.decoderId = audioDecoderId
                        DecoderSlot.configure(
                            audioDecoder,
                            track.id,
                            track.uri,
                            track.sampleQueue!!.sampleStream!!,
                            track.sampleQueue!!.format,
                            track.start,
                            track.start,
                            track.startTime
                        )

                        // Needs both the sampleQueue and its sampleStream to be non-null, as the
                        // !! calls above require.
                        audioDecoder.processOutput(track.start, SystemClock.elapsedRealtime() * 1000)
                        decoderAssignments.getOrPut(audioDecoderId) { mutableSetOf<Int>() }.add(track.id)
                    }
                }
            }
        }
    }

    /**
     * Collects prepared periods until every pending item has one. For example, with pending ids
     * {4, 7}, the period for 4 waits and the period for 7 starts the pass. The comparison uses
     * whole key sets, so a prepared id that was never pending also holds the pass back.
     */
    override fun onPrepared(mediaPeriod: RedwoodMediaPeriod) {
        val preparedId = mediaPeriod.timelineId
        updatedItems[preparedId] = mediaPeriod

        if (pendingItems.keys == updatedItems.keys) {
            val media = latestTimeline ?: throw IllegalStateException("Latest timeline is null")

            updatedItems.entries.forEach { (_, value) ->
                val itemId = value.timelineId
                // Two slots, filled in the order the groups are found. If a period lists video
                // before audio, then videoGroupIndex is 0 and audioGroupIndex is 1.
                val trackGroups = arrayOfNulls<a7.i1>(2)

                // Pick the first audio and the first video track group of the period
                value.assertPrepared()
                val trackGroupCount = value.trackState.a.a
                var audioGroupIndex = -1
                var videoGroupIndex = -1
                var streamCount = 0

                for (i in 0 until trackGroupCount) {
                    value.assertPrepared()
                    val trackGroup = value.trackState.a.a(i)
                    // Only the first format of each group decides the group's type.
                    val format = trackGroup.d[0]

                    // Track type 1 is audio, 2 is video
                    val trackType = a7.q0_2.h(format.n)
                    if (trackType == 1 && audioGroupIndex == -1) {
                        trackGroups[streamCount] = trackGroup
                        audioGroupIndex = streamCount
                        streamCount++
                    } else if (trackType == 2 && videoGroupIndex == -1) {
                        trackGroups[streamCount] = trackGroup
                        videoGroupIndex = streamCount
                        streamCount++
                    }

                    // Stops scanning once both kinds are found; any further groups are ignored.
                    if (audioGroupIndex != -1 && videoGroupIndex != -1) break
                }

                // Create a track selection for each found group
                val selections = trackGroups.filterNotNull()
                    .mapIndexed { _, trackGroup -> t7.s_2(trackGroup, 0) }
                    .toTypedArray()
                // The selections are built in the same order as the found groups, so index i of
                // trackSelections and newSampleStreams refers to trackGroups[i].
                val mayRetainStreamFlags = BooleanArray(2) { false }
                val newSampleStreams = arrayOfNulls<r7.c1_2>(2)
                val newSampleStreamFlags = BooleanArray(2) { false }
                @Suppress("UNCHECKED_CAST")
                val trackSelections = selections as Array<t7.r_2?>

                val periodLoader = value.loader
                value.assertPrepared()
                val trackState = value.trackState
                val groupArray = trackState.a
                val trackEnabledStates = trackState.c
                val oldEnabledTrackCount = value.enabledTrackCount

                // Disable streams whose selection is gone
                for (i in trackSelections.indices) {
                    val sampleStream = newSampleStreams[i]
                    if (sampleStream != null && (trackSelections[i] == null || !mayRetainStreamFlags[i])) {
                        val track = (sampleStream as PeriodSampleStream).track
                        d7.b_2.m(trackEnabledStates[track])
                        value.enabledTrackCount--
                        trackEnabledStates[track] = false
                        newSampleStreams[i] = null
                    }
                }

                // Enable streams for the new selections
                var postFlushRequired = value.loadCondition && oldEnabledTrackCount == 0
                // postFlushRequired starts true only when loadCondition is already set and no
                // tracks were enabled. Otherwise it becomes true for the first queue whose q + s
                // sum is non-zero and whose q(0L, true) call returns false.
                for (i in trackSelections.indices) {
                    if (newSampleStreams[i] == null) {
                        val selection = trackSelections[i]
                        if (selection != null) {
                            d7.b_2.m(selection.length() == 1)
                            d7.b_2.m(selection.e(0) == 0)
                            val group = selection.a()
                            // The group's position in groupArray.b is the track index, and it is
                            // marked enabled in trackEnabledStates.
                            var track = groupArray.b.indexOf(group)
                            if (track < 0) {
                                track = -1
                            }
                            d7.b_2.m(!trackEnabledStates[track])
                            value.enabledTrackCount++
                            trackEnabledStates[track] = true
                            // Each stream pairs the period with that track index, so
                            // audioGroupIndex and videoGroupIndex later pick the matching stream.
                            newSampleStreams[i] = PeriodSampleStream(value, track)
                            newSampleStreamFlags[i] = true
                            if (!postFlushRequired) {
                                val sampleQueue = value.sampleQueues[track]
                                postFlushRequired = sampleQueue.q + sampleQueue.s != 0 && !sampleQueue.q(0L, true)
                            }
                        }
                    }
                }

                val postFlushTime: Long
                // With no enabled tracks, the branch either clears every sample queue and calls
                // a(false) on the load task, or calls p(false) on each queue, depending on what
                // periodLoader.a() returns.
                if (value.enabledTrackCount == 0) {
                    value.retryDisabled = false
                    value.pendingReset = false
                    if (periodLoader.a()) {
                        for (sampleQueue in value.sampleQueues) {
                            sampleQueue.g()
                        }
                        val loadTask = periodLoader.b
                        d7.b_2.n(loadTask)
                        loadTask.a(false)
                    } else {
                        for (sampleQueue in value.sampleQueues) {
                            sampleQueue.p(false)
                        }
                    }
                    postFlushTime = 0L
                } else if (postFlushRequired) {
                    // Seeks to 0 and marks every created stream as new. The returned position is
                    // only logged below.
                    postFlushTime = value.seekToUs(0L)
                    for (i in 0 until 2) {
                        if (newSampleStreams[i] != null) {
                            newSampleStreamFlags[i] = true
                        }
                    }
                } else {
                    postFlushTime = 0L
                }
                // Set after the branch, so the starting value of postFlushRequired always reflects
                // the state before this pass.
                value.loadCondition = true

                gn0.d_2.a.b("positionUs: $postFlushTime")
                // remove returns null for an id that is not pending, so that period gets no wiring
                // and no decoder, but the listener still hears of it.
                pendingItems.remove(itemId)?.let { item ->
                    val isVideoItem = item is PlayerCallback
                    // A video item needs a video group in the period: when videoGroupIndex is -1,
                    // the stream lookup below throws.
                    if (isVideoItem && item is QuadSurface) {
                        val videoFormat = trackGroups.getOrNull(videoGroupIndex)?.let { it.d[0] }
                        item.format = videoFormat

                        if (item.width == 0 || item.height == 0) {
                            val outputSize = videoFormat?.toOrientedImageInfo()
                            item.setOpacity(outputSize?.width ?: 0)
                            item.setRotation(outputSize?.height ?: 0)
                        }

                        item.streamState = newSampleStreams[videoGroupIndex]!!

                        // Audio is optional for video items; the stream and format are passed
                        // through onFormatChanged.
                        if (audioGroupIndex != -1) {
                            val audioFormat = trackGroups[audioGroupIndex]?.let { it.d[0] }
                            val audioStream = newSampleStreams[audioGroupIndex]!!
                            (item as PlayerCallback).onFormatChanged(audioFormat, audioStream)
                        }
                    } else if (item is AudioTimelineItem) {
                        // An audio item needs an audio group; when audioGroupIndex is -1, this
                        // lookup throws.
                        item.sampleStream = newSampleStreams[audioGroupIndex]!!
                        item.format = trackGroups[audioGroupIndex]?.let { it.d[0] }
                    }

                    // The item was already removed from pendingItems and now has its format and
                    // streams, so createDecoders no longer skips it. The decoder is then found
                    // through trackIndex.
                    createDecoders(media)
                    val decoder = decoders.find { it.decoderId == item.trackIndex }

                    // Start the decoder if it has no active input yet
                    if (decoder != null && decoder.activeSource == null) {
                        gn0.d_2.a.b("Starting decoder: ${item.trackIndex} at ${item.start}")

                        DecoderSlot.configure(
                            decoder,
                            itemId,
                            item.uri,
                            item.streamState!!,
                            item.format,
                            item.start,
                            item.start,
                            item.startTime
                        )
                    }

                    // Track timeline item on decoder
                    decoderAssignments.getOrPut(item.trackIndex) { mutableSetOf<Int>() }.add(item.id)
                    // A video item is also listed under its audio decoder, but only when one was
                    // assigned.
                    if (isVideoItem) {
                        val audioDecoderId = (item as PlayerCallback).sampleQueue?.decoderId ?: -1
                        if (audioDecoderId != -1) {
                            decoderAssignments.getOrPut(audioDecoderId) { mutableSetOf<Int>() }.add(item.id)
                        }
                    }

                    // The period is stored only after the streams and decoders are in place.
                    streamMap[itemId] = value
                }

                // Called for every prepared period in the batch, including periods whose item was
                // not pending.
                timelineListener?.let { it.onMediaPeriodReady(value) }
            }

            // Cleared after the loop, so the next onPrepared call starts a new batch from empty
            // maps.
            pendingItems.clear()
            updatedItems.clear()
            timelineListener?.let { it.onReadyChanged(true) }
            updating.compareAndSet(true, false)
            readyLatch.open()
        }
    }

    override fun onStateChanged(timelineItem: RedwoodMediaPeriod) {
    }

    /**
     * Saves the emoji bitmap as WebP in the project folder and returns its URI.
     */
    fun saveEmojiWebp(bitmap: Bitmap, index: Int): Uri? {
        // Files go to filesDir/projects/<timeline id>/emoji_<index>.webp; the same index replaces
        // the earlier file.
        val projectId = latestTimeline?.id ?: return null
        val emojiBaseDir = File(File(appContext.filesDir, "projects"), projectId.toString())
        if (!emojiBaseDir.exists()) emojiBaseDir.mkdirs()

        val emojifile = File(emojiBaseDir, "emoji_${index}.webp")
        if (emojifile.exists()) emojifile.delete()
        emojifile.createNewFile()

        // The bitmap is first passed to com.bumptech.glide.f_2.J. If that returns null, the file
        // stays empty but its URI is still returned. WebP is written at quality 100.
        FileOutputStream(emojifile).use { out ->
            com.bumptech.glide.f_2.J(bitmap)?.compress(Bitmap.CompressFormat.WEBP, 100, out)
        }

        return Uri.fromFile(emojifile)
    }

    /**
     * An itemIndex other than -1 reads from a list: itemIndex 2 returns the third bitmap of
     * bitmapLists[itemId], or null if the list has fewer. An itemIndex of -1 selects a single
     * image.
     */
    fun getBitmap(itemId: Int, itemIndex: Int): Bitmap? {
        if (itemIndex != -1) {
            return bitmapLists[itemId]?.getOrNull(itemIndex)
        } else {
            if (imageCache.containsKey(itemId)) {
                return imageCache[itemId]?.bitmap
            }
            return bitmapMap[itemId]
        }
    }

    /**
     * Closes readyLatch, then posts two ViewUpdateTask runs, with arguments 0 and 1, to the
     * overlay view. They run later on that view's message queue, in posting order.
     */
    fun updateTextItem(item: TextTimelineItem) {
        val host = viewRef.get() ?: return
        val textOverlay = (host as RedwoodFragment).getTextOverlayTextView()
        readyLatch.close()

        textOverlay.post(ViewUpdateTask(this, item, 0))
        textOverlay.post(ViewUpdateTask(this, item, 1))
    }
}
