/*
 * Matches prepared media periods to timeline items and gives each item a decoder. An existing
 * decoder is reused when its codec accepts the format without reconfiguration and none of its
 * items overlap in time. Periods arrive through onEvent and wait in pendingItems until their ids
 * match those in knownItemIds. Each period then gets at most one audio and one video track stream,
 * its item is filled in, and assignDecoders with requiresNewDecoder either bind a free reusable
 * decoder or create and start a new one. itemsByDecoder records which item ids each decoder
 * serves; the ready condition is closed by postThumbnailTasks and opened again when a batch
 * completes.
 */
package app.timeline

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.ConditionVariable
import android.os.SystemClock
import buffers.BufferPool
import callbacks.TimelineCallbacks
import clock.Clock
import com.lanrovo.lanrovo.RedwoodFragment
import app.codec.AudioDecoder
import decoder.CodecReuseResult
import decoder.Decoder
import decoder.VideoDecoder
import editor.EditorHost
import editor.Thumbnail
import formats.FormatSizes
import imaging.prepareForExport
import logging.Logger
import media.Format
import media.MimeTypes
import media.TrackGroup
import playback.MediaSource
import pools.ObjectPool
import reporting.ErrorReporter
import selection.FixedTrackSelection
import selection.TrackSelection
import source.SampleStream
import source.TrackGroupArray
import timing.TimeRange
import upstream.Allocator
import util.Assertions
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DecoderManager(
    context: Context,
    val loader: MediaLoader,
    val mediaSource: MediaSource,
    val clock: Clock,
    val allocator: Allocator,
    val eventDispatcher: EventDispatcher,
    val eventListener: EventListener,
    val bufferPool: BufferPool
) : Listener {
    /**
     * Only the application context is held, so the manager does not keep a shorter-lived context
     * alive; it is the context handed to new decoders and used for the files directory.
     */
    val applicationContext: Context = context.applicationContext

    var previousTimeline: Timeline? = null
    /**
     * Must be set before a batch completes in onEvent, which throws if it is null; saveEmojiBitmap
     * also reads its project id.
     */
    var latestTimeline: Timeline? = null
    var enabledTrackCount = 0

    /**
     * Item ids expected in the current batch. onEvent waits until pendingItems has exactly these
     * keys, removes each id as its item is started, and clears the rest afterwards; assignDecoders
     * skips any id still in here.
     */
    val knownItemIds = ConcurrentHashMap<Int, TimelineItem>()
    /**
     * Prepared periods keyed by periodId, whose key set must equal knownItemIds for the batch to
     * run.
     */
    val pendingItems = ConcurrentHashMap<Int, RedwoodMediaPeriod>()
    val decoders = CopyOnWriteArrayList<Decoder>()
    /**
     * Decoder id to the ids of the items it serves; an item owning an audio track is listed under
     * both its own decoder and its audio decoder.
     */
    val itemsByDecoder = LinkedHashMap<Int, MutableSet<Int>>()
    /**
     * Items whose periods were handled, keyed by period id.
     */
    val assignedItems = ConcurrentHashMap<Int, RedwoodMediaPeriod>()
    /**
     * Set back to false with compareAndSet at the end of each completed batch; nothing changes if
     * it is already false.
     */
    val isUpdating = AtomicBoolean(false)
    val thumbnailsById = LinkedHashMap<Int, Thumbnail>()
    val frameListsById = LinkedHashMap<Int, List<Bitmap>>()
    val bitmapsById = LinkedHashMap<Int, Bitmap>()
    val resourcesById = LinkedHashMap<Any, Any>()
    val pool = ObjectPool(4)

    /**
     * Starts open; postThumbnailTasks closes it and onEvent reopens it after finishing a batch.
     */
    val ready = ConditionVariable(true)

    var callback: TimelineCallbacks? = null

    /**
     * Held weakly so the manager does not keep the host alive; postThumbnailTasks does nothing
     * once it has been cleared.
     */
    var hostFragment = WeakReference<EditorHost?>(null)
    /**
     * Returns the same live map, not a copy, so later changes show through it.
     */
    val assignedItemsView: ConcurrentHashMap<Int, RedwoodMediaPeriod> get() = assignedItems

    init {
        Logger.tree.debug("ResourceProvider init")
    }

    /**
     * Stores the period and, once every expected item has a prepared period, processes the whole
     * batch: for each period it picks track groups, enables their streams, fills in the matching
     * item and starts or assigns its decoder. Until the key sets match, the call only records the
     * period, so a period id that is not in knownItemIds keeps the batch waiting.
     */
    override fun onEvent(timelineItem: RedwoodMediaPeriod) {
        pendingItems[timelineItem.periodId] = timelineItem
        // Compares the key sets. Example: with known ids {1, 2}, the event for 1 only waits; the
        // event for 2 makes both sets {1, 2} and runs the batch.
        if (knownItemIds.keys == pendingItems.keys) {
            val latestTimeline = this.latestTimeline ?: throw IllegalStateException("Latest timeline is null")
            var coalescedUs: Long
            assignTimelineItemToDecoder@ for ((_, item) in pendingItems) {
                coalescedUs = 0L
                val id = item.periodId
                // Holds at most one audio and one video group, filled from index 0 in the order
                // found, so audioIndex and videoIndex also index selections and streams below.
                val selectedTrackGroups = arrayOfNulls<TrackGroup>(2)
                var audioIndex = -1
                var videoIndex = -1
                var selectedCount = 0
                item.assertPrepared()
                // Judges each group by the sample MIME type of its first format. The first group
                // of type 1 becomes the audio choice and the first of type 2 the video choice;
                // later groups of those types are ignored. Example: groups video, video, audio
                // give videoIndex 0 and audioIndex 1.
                for (i in 0 until (item.trackState.r as TrackGroupArray).length) {
                    item.assertPrepared()
                    val group = (item.trackState.r as TrackGroupArray).get(i)
                    val format = group.getFormat(0)
                    val type = MimeTypes.trackTypeOf(format.sampleMimeType)

                    if (type == 1 && audioIndex == -1) {
                        selectedTrackGroups[selectedCount] = group
                        audioIndex = selectedCount
                        selectedCount++
                    } else if (type == 2 && videoIndex == -1) {
                        selectedTrackGroups[selectedCount] = group
                        videoIndex = selectedCount
                        selectedCount++
                    }

                    // Stops early once one group of each kind has been found.
                    if (audioIndex != -1 && videoIndex != -1) break
                }
                // filterNotNull only drops the unused tail slots, so positions stay aligned with
                // audioIndex and videoIndex; each selection fixes track 0 of its group.
                val selections = selectedTrackGroups.filterNotNull().mapIndexed { index, it ->
                    FixedTrackSelection(
                        it,
                        0,
                    )
                }.toTypedArray()

                val previouslyEnabled = BooleanArray(2) { false }
                val streams = arrayOfNulls<SampleStream?>(2)
                // Set for each stream that is newly created or must restart after a seek.
                val streamResetFlags = BooleanArray(2) { false }

                val allSelections = selections as Array<TrackSelection?>
                val periodLoader = item.loader
                item.assertPrepared()
                val trackGroups: TrackGroupArray =
                    item.trackState.r as TrackGroupArray
                val oldEnabledTrackGroups = item.trackState.J as BooleanArray
                val oldEnabledTrackCount = item.enabledTrackCount
                assignTimelineItemToDecoder@ for (i in allSelections.indices) {
                    val stream = streams[i]
                    if (stream == null) {
                        continue@assignTimelineItemToDecoder
                    }
                    val track = allSelections[i]
                    if (track == null || !previouslyEnabled[i]) {
                        val trackIndex = (stream as TrackSampleStream).track
                        Assertions.checkState(oldEnabledTrackGroups[trackIndex])
                        item.enabledTrackCount--
                        oldEnabledTrackGroups[trackIndex] = false
                        streams[i] = null
                    }
                }
                // True when this period has had a selection before and had no tracks enabled,
                // which forces a seek to the start further down.
                var remainingEnabledRenderers = item.seenFirstTrackSelection && oldEnabledTrackCount == 0
                // Enables each selected group: the group's flag in the period must be off
                // beforehand, the period's enabled count rises by one, and a TrackSampleStream for
                // that group index fills the slot.
                assignTimelineItemToDecoder@ for (i in allSelections.indices) {
                    val stream = streams[i]
                    if (stream != null) {
                        continue@assignTimelineItemToDecoder
                    }
                    val track = allSelections[i]
                    if (track == null) {
                        continue@assignTimelineItemToDecoder
                    }
                    // Each selection must hold exactly one track at index 0, which the
                    // FixedTrackSelection built above with index 0 provides.
                    Assertions.checkState(track.length() == 1)
                    Assertions.checkState(track.indexInTrackGroup(0) == 0)
                    val group = track.trackGroup()
                    val groupIndex = trackGroups.groups.indexOf(group)
                    Assertions.checkState(!oldEnabledTrackGroups[groupIndex])
                    item.enabledTrackCount++
                    oldEnabledTrackGroups[groupIndex] = true
                    streams[i] = TrackSampleStream(
                        item,
                        groupIndex
                    )
                    streamResetFlags[i] = true
                    // If no seek is forced yet, one becomes needed when the group's sample queue
                    // has already been read from and cannot seek back to 0 within its buffer.
                    // Example: firstIndex 0 and readPosition 3 sum to 3, so a failed seekTo(0)
                    // forces the seek.
                    if (!remainingEnabledRenderers) {
                        val previousStream = item.sampleQueues[groupIndex]
                        remainingEnabledRenderers = (previousStream.firstIndex + previousStream.readPosition != 0) && !previousStream.seekTo(0L, true)
                    }
                }
                // With no tracks enabled, loading stops: while a load runs, the queues discard to
                // their end and the current task is cancelled; otherwise the queues are reset.
                if (item.enabledTrackCount == 0) {
                    item.pendingRetry = false
                    item.pendingDiscontinuity = false
                    if (periodLoader.isLoading()) {
                        for (stream in item.sampleQueues) {
                            stream.discardToEnd()
                        }
                        Assertions.checkNotNull(periodLoader.currentTask).cancel(false)
                    } else {
                        for (sampleStream in item.sampleQueues) {
                            sampleStream.reset(false)
                        }
                    }
                } else if (remainingEnabledRenderers) {
                    // coalescedUs is still 0 here, so the period seeks to its start and every
                    // enabled stream is flagged for reset.
                    coalescedUs = item.seekToUs(coalescedUs)
                    for (i in streams.indices) {
                        val pair = streams[i]
                        if (pair != null) {
                            streamResetFlags[i] = true
                        }
                    }
                }
                // Marks the first selection as done, so a later pass with no enabled tracks takes
                // the forced-seek path.
                item.seenFirstTrackSelection = true
                Logger.tree.debug("positionUs: $coalescedUs")
                // Removing the id before assignDecoders runs lets that call consider this item,
                // while items of the batch not handled yet stay excluded.
                val timelineItemToStart = knownItemIds.remove(id)

                if (timelineItemToStart != null) {
                    // Items with both video and audio take the video format, fall back to the
                    // format's size when width or height is 0, and receive the video stream plus
                    // the audio stream when audio was found; audio-only items take the audio
                    // stream and format.
                    if (timelineItemToStart is AudioTrackOwner && timelineItemToStart is SizedItem) {
                        val format = selectedTrackGroups.getOrNull(videoIndex)?.getFormat(0)
                        timelineItemToStart.updateFormat(format)
                        // The size stays 0 when there is no video format, since sizeOf is skipped
                        // and both values default to 0.
                        if ((timelineItemToStart as SizedItem).getWidth() == 0 || (timelineItemToStart as SizedItem).getHeight() == 0) {
                            val mediaInfo = if (format != null) {
                                FormatSizes.sizeOf(format)
                            } else null
                            (timelineItemToStart as SizedItem).setWidth(
                                mediaInfo?.width ?: 0
                            )
                            (timelineItemToStart as SizedItem).setHeight(
                                mediaInfo?.height ?: 0
                            )
                        }
                        timelineItemToStart.setSampleStream(streams[videoIndex]!!)
                        if (audioIndex != -1) {
                            timelineItemToStart.setAudioTrack(
                                selectedTrackGroups[audioIndex]?.getFormat(0),
                                streams[audioIndex]!!
                            )
                        }
                    } else if (timelineItemToStart is AudioItem) {
                        timelineItemToStart.sampleStream = streams[audioIndex]!!
                        timelineItemToStart.format = selectedTrackGroups[audioIndex]?.getFormat(0)
                    }

                    // May give this item a decoder by reuse or by creation; the lookup below then
                    // finds it by id.
                    assignDecoders(timeline = latestTimeline)

                    val decoder = decoders.firstOrNull { it.id == timelineItemToStart.decoderId() }

                    if (decoder != null) {
                        // A decoder already working on another item is not restarted, but the item
                        // is still recorded under it.
                        if (decoder.activeItem == null) {
                            Logger.tree.debug("Starting decoder: ${timelineItemToStart.decoderId()} at ${timelineItemToStart.startTime()}")
                            val uri = timelineItemToStart.uri()
                            val stream = timelineItemToStart.sampleStream()!!
                            // The start-time argument and the one after it both receive the item's
                            // start time.
                            decoder.start(
                                id,
                                uri,
                                stream,
                                timelineItemToStart.getFormat(),
                                timelineItemToStart.startTime(),
                                timelineItemToStart.startTime(),
                                timelineItemToStart.decoderConfig()
                            )
                        }
                    }
                    itemsByDecoder.getOrPut(timelineItemToStart.decoderId()) { mutableSetOf() }
                        .add(timelineItemToStart.getId())

                    if (timelineItemToStart is AudioTrackOwner) {
                        val audioDecoderId = timelineItemToStart.audioTrack()?.decoderId ?: -1
                        if (audioDecoderId != -1) {
                            itemsByDecoder.getOrPut(audioDecoderId) { mutableSetOf() }
                                .add(timelineItemToStart.getId())
                        }
                    }
                    assignedItems[id] = item
                }
                // Fires once per period after its item has been handled.
                callback?.onPeriodPrepared?.invoke(item)
            }

            // Clears both maps so the next batch starts empty, then reports completion, resets the
            // update flag and reopens ready.
            knownItemIds.clear()
            pendingItems.clear()
            callback?.onTracksPrepared?.invoke(true)
            isUpdating.compareAndSet(true, false)
            ready.open()
        }
    }

    /**
     * Gives every timeline item without a decoder (decoderId -1) and not in the current batch a
     * decoder. requiresNewDecoder may bind a free existing one as a side effect and return false;
     * when it returns true, a decoder matching the item type is created, started at the item's
     * start time and recorded in itemsByDecoder. Items owning an audio track go through the same
     * steps for their audio decoder.
     */
    fun assignDecoders(timeline: Timeline) {
        val candidateItems = timeline.items().filter {
            it.decoderId() == -1 && !knownItemIds.containsKey(it.getId())
        }
        val needsDecoder = candidateItems.filter { it.getFormat() != null } // Only probe items that have format info

        for (item in needsDecoder) {
            val needsNewDecoder = requiresNewDecoder(
                timelineItem = item,
                format = item.getFormat(),
                time = item.timeRange(),
                timeline = timeline,
                trackType = item.trackType(),
            )

            if (needsNewDecoder) {
                Logger.tree.debug("Creating new decoder for timeline item: ${item.getId()} and track type: ${item.trackType()}")
                // Video clips and animated items get a VideoDecoder, audio items an AudioDecoder;
                // any other item type throws.
                val newDecoder = when (item) {
                    is VideoClipItem, is AnimatedItem -> {
                        VideoDecoder(applicationContext).apply {
                            this.firstFrameTimeUs = -9223372036854775807L
                            this.lastFrameTimeUs = -9223372036854775807L
                            this.lastFrameIndex = -1L
                            com.google.android.gms.internal.ads.t_2(applicationContext, 1)
                        }
                    }

                    is AudioItem -> {
                        AudioDecoder(applicationContext)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                decoders.add(newDecoder)
                // The id is read after creation and stored on the item before the decoder starts.
                val videoDecoderId = newDecoder.id
                // Assign decoder to timeline item
                item.assignDecoder(videoDecoderId)
                newDecoder.start(
                    item.getId(),
                    item.uri(),
                    item.sampleStream()!!,
                    item.getFormat(),
                    item.startTime(),
                    item.startTime(),
                    item.decoderConfig()
                )

                // processOutput receives the item's start time and the current elapsed realtime
                // converted from milliseconds to microseconds; its result is only logged.
                Logger.tree.debug(
                    "created decoder: $videoDecoderId, hsa process output: ${
                        newDecoder.processOutput(
                            item.startTime(), SystemClock.elapsedRealtime() * 1000
                        )
                    }"
                )
                itemsByDecoder.getOrPut(videoDecoderId) { mutableSetOf() }.add(item.getId())
            }

            // Check if the item has an audio track and create an audio decoder if none can be reused
            if (item is AudioTrackOwner && item.audioTrack() != null) {
                // Runs whether the video decoder was just created or reused; a null audio format
                // makes requiresNewDecoder report an error and return true.
                val audioFormat = item.audioTrack()!!.format
                val needsAudioDecoder =
                    requiresNewDecoder(
                        timelineItem = item,
                        time = item.timeRange(),
                        format = audioFormat,
                        trackType = TrackType.Audio,
                        timeline = timeline
                    )

                if (needsAudioDecoder) {
                    Logger.tree.debug("Creating new audio decoder for timeline item: ${item.getId()}")
                    val audioDecoder = AudioDecoder(applicationContext)
                    decoders.add(audioDecoder)

                    // Assign decoder to timeline item
                    item.audioTrack()!!.decoderId = audioDecoder.id
                    val audioDecoderId = audioDecoder.id

                    audioDecoder.start(
                        item.getId(),
                        item.uri(),
                        item.audioTrack()!!.sampleStream!!,
                        item.audioTrack()!!.format,
                        item.startTime(), item.startTime(), item.decoderConfig())

                    // Uses the same microsecond timestamp as the video path; the result is
                    // discarded.
                    audioDecoder.processOutput(
                        item.startTime(), SystemClock.elapsedRealtime() * 1000
                    )

                    itemsByDecoder.getOrPut(
                        audioDecoderId
                    ) { mutableSetOf() }.add(item.getId())
                }
            }
        }
    }


    /**
     * Returns false after binding timelineItem to a free reusable decoder, and true when a new
     * decoder is needed. A decoder is reusable if it holds a codec and codec format, canReuseCodec
     * reports YesWithoutReconfiguration and capabilitiesFor reports Full support; it is free if no
     * time range using it overlaps the item's range. A null format is reported to ErrorReporter
     * and returns true.
     */
    fun requiresNewDecoder(
        timelineItem: TimelineItem,
        format: Format?,
        time: TimeRange,
        timeline: Timeline,
        trackType: TrackType
    ): Boolean {
        val timelineRangeEnd = time.end
        val timelineRangeStart = time.start

        if (format == null) {
            val exception = IllegalArgumentException("Format is null for timeline item: $timelineItem")
            ErrorReporter.getInstance().report(exception)
            return true
        }

        // For video, usage covers every item that has a decoder id. For audio, it takes the audio
        // track's decoder id for items that own one and the item's own id for the rest, skipping
        // items without a decoder.
        val itemsConsumingDecoders = if (trackType == TrackType.Video) {
            timeline.items().filter { it.decoderId() != -1 }.map {
                DecoderUsage(it.decoderId(), it.timeRange())
            }
        } else {
            timeline.items().filterNot {
                if (it is AudioTrackOwner) it.audioTrack() == null || it.audioTrack()?.decoderId == -1
                else it.decoderId() == -1
            }.map {
                if (it is AudioTrackOwner) {
                    DecoderUsage(
                        it.audioTrack()?.decoderId,
                        it.timeRange()
                    )
                } else {
                    DecoderUsage(it.decoderId(), it.timeRange())
                }
            }
        }

        // Keep the decoders whose codec can take the format without reconfiguration
        val reusableDecoders = mutableListOf<Decoder>()
        for (existingDecoder in decoders) {
            // Decoders without a codec or codec format keep this default and are kept only if it
            // reports Full support.
            var capabilities = DecoderCapabilities()
            val codec = existingDecoder.codec
            if (codec != null) {
                val codecFormat = existingDecoder.codecFormat
                if (codecFormat != null) {
                    val formatCapabilities = existingDecoder.capabilitiesFor(existingDecoder.codecInfo, format)
                    val reuseSupport = existingDecoder.canReuseCodec(codec, codecFormat, format).second as CodecReuseResult
                    Logger.tree.debug("Reuse support: $reuseSupport")
                    if (reuseSupport != CodecReuseResult.YesWithoutReconfiguration) {
                        Logger.tree.debug("Can't reuse codec for format: $format")
                    } else {
                        capabilities = formatCapabilities
                    }
                }
            }
            Logger.tree.debug("Decoder: ${existingDecoder.id} format: $format with capabilities: $capabilities")
            if (capabilities.support == SupportLevel.Full) {
                reusableDecoders.add(existingDecoder)
            }
        }

        if (reusableDecoders.isEmpty()) {
            Logger.tree.debug("No decoders found for format: $format")
            return true
        }

        var busyDecoder = mutableListOf<Decoder>()
        for (i in reusableDecoders) {
            val candidateId = i.id
            val periods = itemsConsumingDecoders.filter { it.decoderId != null && it.decoderId.toInt() == candidateId }
            if (periods.isNotEmpty()) {
                for (timeRange in periods) {
                    val rangeStart = timeRange.timeRange.start
                    val rangeEnd = timeRange.timeRange.end
                    // A decoder counts as busy when one of its items clashes with this time range
                    if ((timelineRangeStart <= rangeEnd && rangeStart <= timelineRangeEnd) ||
                        (timelineRangeStart >= rangeEnd && rangeStart >= timelineRangeEnd)
                    ) {
                        // Reached when the ranges touch or overlap, since both ends count.
                        // Example: an item at 0–5 against an existing 5–10 gives 0 <= 10 and 5 <=
                        // 5, so the decoder is busy.
                        busyDecoder.add(i)
                    }
                }

            }
        }

        // From here on the list holds the free reusable decoders, not the busy ones.
        busyDecoder = reusableDecoders.filterNot { it in busyDecoder }.toMutableList()
        if (busyDecoder.isEmpty()) {
            Logger.tree.debug("Found decoder(s) supporting: $format but all are busy for the time range.")
            return true
        } else {
            // Of several free decoders, the last one in decoders order is taken.
            val decoderId = busyDecoder.last().id

            // The binding depends on item type and pass: a video id on a video item, the audio
            // track's id on an audio-track owner, or the audio item's own id. When no branch
            // matches, false is still returned and nothing is assigned.
            if (timelineItem.trackType() == TrackType.Video && trackType == TrackType.Video) {
                timelineItem.assignDecoder(decoderId)
                Logger.tree.debug("Assigning video decoder: $decoderId to video item on video track: ${timelineItem.getId()}")
                return false
            } else if (timelineItem is AudioTrackOwner && trackType == TrackType.Audio) {
                timelineItem.audioTrack()?.decoderId = decoderId
                Logger.tree.debug("Assigning audio decoder: $decoderId to video item on audio track: ${timelineItem.getId()}")
                return false
            } else if (timelineItem is AudioItem) {
                timelineItem.decoderId = decoderId
                Logger.tree.debug("Assigning audio decoder: $decoderId to audio item: ${timelineItem.label}")
                return false
            }

            return false
        }
    }

    companion object {
        @JvmStatic
        fun saveEmojiBitmap(
            manager: DecoderManager,
            bitmap: Bitmap,
            i: Int
        ): Uri? {
            // Returns null without writing anything when there is no latest timeline.
            val id = manager.latestTimeline?.projectId ?: return null

            // The file goes under the app's internal files directory, in projects/<project id>,
            // which is created if missing.
            val externalFilesDir = manager.applicationContext.filesDir
            val file = File(externalFilesDir, "projects")
            val renderedTimelineDir = File(
                file,
                id.toString()
            )

            if (!renderedTimelineDir.exists()) renderedTimelineDir.mkdirs()

            val emojiFile = File(
                renderedTimelineDir,
                "emoji_$i.webp"
            )
            // An existing file with the same index is replaced.
            if (emojiFile.exists()) emojiFile.delete()

            emojiFile.createNewFile()
            // Written as WebP at quality 100; when prepareForExport returns null, nothing is
            // written, the empty file stays and its Uri is still returned.
            FileOutputStream(emojiFile).use { out ->
                prepareForExport(bitmap)?.compress(
                    Bitmap.CompressFormat.WEBP, 100, out
                )
            }
            return Uri.fromFile(emojiFile)
        }
    }

    override fun onComplete(timelineItem: RedwoodMediaPeriod) {

    }

    /**
     * Closes ready, which stays closed until onEvent finishes the next batch, then queues
     * saveThumbnailTask for indexes 0 and 1 on the host view; the posts run in that order on the
     * view's thread. Does nothing when there is no host.
     */
    fun postThumbnailTasks(timeline: TimelineSnapshot) {
        val host = hostFragment.get() ?: return
        // requireView throws if the fragment currently has no view.
        val fragmentView = (host as RedwoodFragment).requireView()
        ready.close()
        fragmentView.post {
            saveThumbnailTask(
                timeline,
                0
            )
        }
        fragmentView.post {
            saveThumbnailTask(
                timeline,
                1
            )
        }
    }

    /**
     * Index -1 asks for a single bitmap, and a stored thumbnail's bitmap takes precedence over
     * bitmapsById. Any other index reads that frame from the id's list, giving null when the index
     * is out of range or no list exists.
     */
    fun getBitmap(id: Int, index: Int): Bitmap? {
        return when (index) {
            -1 -> if (thumbnailsById.containsKey(id)) thumbnailsById[id]?.bitmap else bitmapsById[id]
            else -> frameListsById[id]?.getOrNull(index)
        }
    }

}
