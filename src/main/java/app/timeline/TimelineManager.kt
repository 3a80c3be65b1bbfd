/*
 * Keeps the editor's current Timeline and applies each kind of edit to it: adding images, video
 * and overlays, changing transitions, filters, transforms and text colors, updating template
 * render states, removing items and restoring undo snapshots. Most edits change the timeline in
 * place. They then call applyTimeline, which stores it as the current timeline and hands it to the
 * project repository for saving. After that, notifyObservers calls each observer and emits the
 * timeline on updateFlow. Undo history is a list of deep copies with a current index:
 * saveHistoryState appends to it, and restoreTimeline brings a stored copy back while keeping the
 * live template and media progress. Positions are in microseconds, and transitions are overlaps
 * between adjacent main track items, so moving one item usually means recomputing the items after
 * it, the transition spans and the secondary items.
 */
package app.timeline

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.util.SizeF
import animation.MotionType
import animation.TransitionType
import com.bumptech.glide.f_2
import graphics.Fit
import app.painter2.GlUtils
import app.input.pointer.SelectionProvider
import image.Size
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.Logger2
import app.projects3.MediaItem
import media.MediaType2
import media.ProjectMediaOwner
import reporting.ErrorReporter
import app.project.convert.ProjectManager
import app.template.TemplateType
import java.io.File
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Starts with the observer passed in already registered, and with a new Timeline built from the
 * current time in milliseconds.
 */
class TimelineManager(
    observer: TimelineObserver,
    val redwoodProjectRepository: ProjectManager,
    val context: Context,
    val media: List<MediaItem>
) {

    /**
     * notifyObservers calls these synchronously, in the order they were added, before the flow
     * emission.
     */
    val observers = arrayListOf<TimelineObserver>()
    /**
     * With replay 1, no extra buffer and DROP_OLDEST, tryEmit never suspends and never fails. Each
     * emission replaces the replayed value, so a collector that starts late still gets the latest
     * timeline, while a slow collector may skip intermediate ones.
     */
    val updateChannel = MutableSharedFlow<Timeline>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val updateFlow: SharedFlow<Timeline> = updateChannel.asSharedFlow()
    /**
     * Replaced as a whole only by applyTimeline. Most methods read it into a local, mutate that
     * same object and pass it back to applyTimeline.
     */
    var timeline = Timeline(System.currentTimeMillis())
    /**
     * Holds states (the undo/redo snapshots), index (the position of the current snapshot, -1 when
     * there is none) and archivedStates (snapshots set aside by startNewHistory).
     */
    val history = SelectionProvider()

    init {
        observers.add(observer)
    }

    /**
     * Replaces the scene template whose media3TemplateId matches with an updated copy, and ignores
     * an unknown id. It only saves through applyTimeline; notifying observers and recording
     * history are left to the caller, as updateTemplates does.
     */
    fun updateSceneTemplate(
        media3TemplateId: Long,
        audioSourceMediaId: Long?,
        projectId: Long,
        state: TemplateStateType,
        file: File? = null,
        jsonConfiguration: String? = null,
        thumb: Bitmap? = null,
        durationTemplateUs: Long? = null,
    ) {
        val timeline = this.timeline
        val templatesList = timeline.templates
        val templateIndex = templatesList.indexOfFirst {
            it.media3TemplateId == media3TemplateId
        }
        if (templateIndex == -1)
            return
        val existing = templatesList.getOrNull(templateIndex)
        // Nothing changes when state, audio source and id already match and the file points to the
        // stored URI. A null file compares as Uri.EMPTY, so a repeated non-Ready update without a
        // file is skipped only when the stored URI is also empty.
        if (existing != null &&
            existing.state == state &&
            existing.audioSourceMediaId == audioSourceMediaId &&
            existing.media3TemplateId == media3TemplateId
        ) {
            val fileUri = file?.let { Uri.fromFile(it) } ?: Uri.EMPTY
            if (fileUri == existing.fileUri) {
                Logger2.instance.debug("Template state is already $state and quality is null")
                return
            }
        }
        val current = templatesList[templateIndex]
        val new = when (state) {
            // A Ready template plays from its rendered file, so the audio source is cleared and
            // the position reset to a default Position. A Ready update without a file throws
            // IllegalStateException.
            TemplateStateType.Ready -> {
                if (file == null) {
                    throw IllegalStateException("If a template item is in Ready state then file must not be null")
                }
                val fileUri = Uri.fromFile(file)
                current.copy(
                    state = state,
                    projectId = projectId,
                    media3TemplateId = media3TemplateId,
                    audioSourceMediaId = null,
                    fileUri = fileUri,
                    position = Position()
                )
            }

            else -> {
                // For any other state the file URI is cleared, and a null thumbnail or JSON keeps
                // the previous one. A given duration restarts the source window at 0 and sets the
                // source end and both durations to it; for example, 3_000_000 gives a source span
                // of 0 to 3_000_000 us.
                Logger2.instance.debug("on update exist screen template")
                current.copy(
                    thumbnail = thumb ?: current.thumbnail,
                    state = state,
                    projectId = projectId,
                    media3TemplateId = media3TemplateId,
                    audioSourceMediaId = audioSourceMediaId,
                    jsonConfiguration = jsonConfiguration ?: current.jsonConfiguration,
                    fileUri = Uri.EMPTY,
                    sourceStartUs = if (durationTemplateUs != null) 0L else current.sourceStartUs,
                    sourceEndUs = durationTemplateUs ?: current.sourceEndUs,
                    sourceDurationUs = durationTemplateUs ?: current.sourceDurationUs,
                    templateDurationUs = durationTemplateUs ?: current.templateDurationUs
                )
            }
        }

        // The copy is written back into the same slot, so the template keeps its place in the
        // template list.
        templatesList[templateIndex] = new
        // A new template duration requires its transitions to be fitted again
        if (durationTemplateUs != null)
            fitTransitionsToItem(new)
        applyTimeline(timeline)
    }

    /**
     * Does the same for intro and outro templates, found by ownerId. With updateProject true the
     * change is also saved to history and observers are notified. updateTemplates passes false and
     * notifies once at the end instead.
     */
    fun updateIntroOutroTemplate(
        ownerId: Int,
        projectId: Long,
        state: TemplateStateType,
        quality: ProjectMediaOwner? = null,
        file: File? = null,
        updateProject: Boolean
    ) {
        val timeline = this.timeline
        val templatesList = timeline.templates
        val templateIndex = templatesList.indexOfFirst {
            it.ownerId == ownerId
        }
        if (templateIndex == -1)
            return

        // A repeated state counts as a quality-only update: the quality is replaced when one is
        // given, and the method returns without saving or notifying.
        if (templatesList.getOrNull(templateIndex)?.state == state) {
            Logger2.instance.debug("Template state is already $state and quality is $quality")
            templatesList[templateIndex].quality = quality ?: templatesList[templateIndex].quality
            return
        }
        val current = templatesList.removeAt(templateIndex)
        val new = when (state) {
            // As with scene templates, Ready needs a file and resets the position. Every state
            // clears the audio source, and a null quality keeps the stored one.
            TemplateStateType.Ready -> {
                if (file == null) {
                    throw IllegalStateException("If a template item is in Ready state then file must not be null")
                }
                val fileUri = Uri.fromFile(file)
                current.copy(
                    state = state,
                    projectId = projectId,
                    audioSourceMediaId = null,
                    quality = quality ?: current.quality,
                    fileUri = fileUri,
                    position = Position()
                )
            }

            else -> {
                current.copy(
                    state = state,
                    projectId = projectId,
                    audioSourceMediaId = null,
                    quality = quality ?: current.quality,
                    fileUri = Uri.EMPTY
                )
            }
        }
        // Re-inserting at templateIndex after removeAt keeps the template at its original list
        // position.
        templatesList.add(templateIndex, new)
        applyTimeline(timeline)
        if (updateProject) {
            saveHistoryState()
            notifyObservers()
        }
    }

    /**
     * Appends an image to the main track after the latest end among non-placeholder items;
     * placeholder templates do not count toward that end. Example: if the last real item ends at
     * 8_000_000 us and defaultDurationUs is 4_000_000, the image spans 8_000_000 to 12_000_000. It
     * neither saves nor notifies.
     */
    fun addImageItem(
        bitmap: Bitmap,
        thumbBitmap: Bitmap,
        uri: Uri,
        width: Int,
        height: Int,
        adjustments: ImageAdjustments = ImageAdjustments(),
        filter: FilterEffect? = null,
        position: Position? = null,
        defaultDurationUs: Long,
        aiContext: AiContext? = null
    ) {
        val timeline = this.timeline
        val ms0To = timeline.mainTrackItems()
            .filterNot { (it as? TemplateItem)?.isPlaceholder() == true }
            .maxOfOrNull { it.endUs } ?: 0L

        // Without a given position, the image is centered on the canvas at scale 1, with the
        // timeline ratio used as the canvas size.
        val imagePosition = position ?: Position(
            scale = 1f,
            centerX = timeline.ratio.width / 2f,
            centerY = timeline.ratio.height / 2f
        )
        val msDstTo = ms0To + defaultDurationUs
        val id = ItemFactory.nextId()
        val newImageItem = ImageTimelineItem(
            image = bitmap,
            thumb = thumbBitmap,
            uri = uri,
            ms0To = ms0To,
            msDstTo = msDstTo,
            id = id,
            originalWidth = width,
            originalHeight = height,
            adjustments = adjustments,
            position = imagePosition,
            filter = filter,
            aiContext = aiContext,
        )
        // Runs before the item is added, so an outro that the new item would reach is moved behind
        // the item first.
        relinkOutro(newImageItem)
        timeline.addMainItem(newImageItem)
    }

    /**
     * Moves [item] by the change in duration of the main track items that end before it starts.
     * Returns the id of [item] when it now starts after the end of the timeline, otherwise -1.
     */
    fun shiftSecondaryItem(
        oldItems: List<TimelineItem>,
        newItems: List<TimelineItem>,
        item: TimedItem,
        timeline: Timeline
    ): Int {
        // The shift is built in two passes. Old items ending at or before the item's start add
        // their change in duration, or subtract their whole duration when they no longer exist.
        // New items starting before it that did not exist before add their duration. Example: old
        // A 0–5 s and B 5–10 s with the item at 12 s; A grows to 7 s and B is gone, so the shift
        // is +2 − 5 = −3 s and the item moves to 9 s.
        var shift = Duration.ZERO
        for (oldItem in oldItems) {
            if (oldItem.endTime > item.startTime) continue
            val newItem = newItems.firstOrNull { it.id == oldItem.id }
            if (newItem == null) {
                shift -= oldItem.duration
                continue
            }
            shift += newItem.duration - oldItem.duration
        }
        for (newItem in newItems) {
            if (newItem.startTime >= item.startTime) continue
            if (oldItems.firstOrNull { it.id == newItem.id } == null) {
                shift += newItem.duration
            }
        }
        // Both ends move by the same amount, so the item's own length stays the same.
        item.startUs = shift.toLong(DurationUnit.MICROSECONDS) + item.startUs
        item.endUs = shift.toLong(DurationUnit.MICROSECONDS) + item.endUs
        // An item that only sticks out past the end is trimmed to end exactly at the timeline end.
        // For audio, the source end is cut by the same overflow so the source span matches.
        // Example: with a 20 s timeline, audio ending at 22 s ends at 20 s, and its source end
        // drops by 2 s.
        if (item.endUs > timeline.totalDurationUs()) {
            if (item.startUs > timeline.totalDurationUs()) {
                // An item starting past the end has nothing left to show. removeItem takes the
                // returned id and removes the item.
                return item.id
            }
            val overflow = item.endUs - timeline.totalDurationUs()
            item.endUs = item.endUs - overflow
            if (item is AudioTimelineItem) {
                item.sourceEndUs -= overflow
            }
        }
        return -1
    }

    /**
     * Adds each audio item in list order, without saving or notifying.
     */
    fun addAudioItems(audioItems: List<AudioTimelineItem>) {
        audioItems.forEach { audioItem ->
            timeline.addAudio(audioItem)
        }
    }

    /**
     * Moves all current snapshots into archivedStates, then saves the present timeline as the
     * first state of a fresh history, at index 0. restoreArchivedHistory can later put the
     * archived states back in front.
     */
    fun startNewHistory() {
        val history = this.history
        val states = history.states
        history.archivedStates.addAll(states)
        states.clear()
        history.index = -1
        saveHistoryState()
    }

    fun saveHistoryState() {
        // A deep copy, so later in-place edits to the live timeline leave the snapshot as it was.
        val snapshot = timeline.deepCopy()

        // Player bindings are stripped from the copy: the player index is reset to -1, player and
        // callback are detached, and player callbacks are released. A stored snapshot therefore
        // holds no playback objects.
        snapshot.playableItems()
            .forEach { media ->
                media.setPlayerIndex(-1)
                media.setPlayer(null)
                media.setCallback(null)
                (media as? PlayerCallback)?.release()
            }

        val history = this.history
        val states = history.states
        Logger2.instance.debug("Add item in undo/redo state, list size: ${states.size} index : ${history.index}")
        // A snapshot equal to the one at the current index is not stored again, so repeated saves
        // without edits leave the history unchanged.
        if (states.getOrNull(history.index) == snapshot) {
            return
        }
        // Redo states after the current one are dropped
        if (history.index < states.lastIndex) {
            // Example: with 5 states and index 2, count is 2 and states 4 and 3 are removed. The
            // new snapshot then becomes state 3, and the index is set to 3.
            val count = states.lastIndex - history.index
            repeat(count) {
                states.removeAt(states.lastIndex)
            }
        }
        states.add(snapshot)
        history.index = states.lastIndex
    }

    /**
     * Images go through addImage with no fixed duration, so the media's own duration or the 4
     * second default applies.
     */
    fun addMedia(media: MediaItem, aiContext: AiContext?) {
        when (media.type) {
            MediaType2.IMAGE -> addImage(media, aiContext, null)
            MediaType2.VIDEO -> {
                val timeline = this.timeline
                val ms0To = timeline.mainTrackItems()
                    .filterNot { (it as? TemplateItem)?.isPlaceholder() == true }
                    .maxOfOrNull { it.endUs } ?: 0L

                // Converts the media length from milliseconds to microseconds, e.g. 2_500 ms
                // becomes 2_500_000 us, and the whole source range is used.
                val durationUs = media.durationMs.toDuration(DurationUnit.MILLISECONDS)
                    .toLong(DurationUnit.MICROSECONDS)
                val vi = ItemFactory.createVideoItem(
                    uri = media.uri,
                    ms0To = ms0To,
                    msSrcFrom = 0L,
                    msSrcTo = durationUs,
                    srcDuration = durationUs,
                    sourceTimeInFrames = 0,
                    sourceTimeOutFrames = 0,
                    aiContext = aiContext
                )
                relinkOutro(vi)
                timeline.addMainItem(vi)
            }
            // Audio is rejected with IllegalArgumentException, because it has its own entry point.
            MediaType2.AUDIO -> throw IllegalArgumentException("Use addAudioItem(media: Media, type: AudioType, startUs: Long)")
        }
    }

    /**
     * Changes the type and duration of the transition with this id. Items are first moved right to
     * undo the old overlap, then moved left by the new one, and every transition span is
     * recomputed from its items. An unknown transition id or item id makes first throw
     * NoSuchElementException.
     */
    fun changeTransition(id: Int, transitionType: TransitionType, duration: Duration, notify: Boolean) {
        val timeline = this.timeline
        val allMediaItems = timeline.mainTrackItems()
        val transitions = timeline.transitions
        val changeTransition = transitions.first { it.transitionId == id }

        val firstVideo = allMediaItems.first { it.id == changeTransition.firstItemId }

        // Main track list taken before anything moves; it is passed to shiftSecondaryItem as the
        // old items.
        val listTemp = timeline.mainTrackItems().toMutableList()
        val oldTransitionDuration = changeTransition.durationUs
        val needShift = oldTransitionDuration > 0L
        // Chosen before the shift, so it only holds items that start at or after the first item's
        // end. The second item of an existing transition starts inside the overlap, so it is moved
        // separately below.
        val mediaToMove = timeline.allTimedItems().filter { it.startUs >= firstVideo.endUs }

        // The overlap of the old transition is removed first
        if (needShift) {
            changeTransition.fromUs = firstVideo.endUs
            changeTransition.toUs = firstVideo.endUs
            mediaToMove.forEach {
                it.startUs += oldTransitionDuration
                it.endUs += oldTransitionDuration
            }

            // Example: the first item ends at 10 s with an old 1 s transition, so the second item
            // starts at 9 s; after this step it starts at 10 s.
            allMediaItems.first { it.id == changeTransition.secondItemId }
                .let {
                    it.startUs += oldTransitionDuration
                    it.endUs += oldTransitionDuration
                }
        }

        // Following items overlap by the new transition duration
        val toRedistribute = timeline.allTimedItems().filter { it.startUs >= firstVideo.endUs }
        // Example continued: with a new 2 s duration the second item moves from 10 s to 8 s, and
        // the transition spans 8 s to 10 s. A zero duration leaves the two items touching with no
        // overlap.
        toRedistribute.forEach {
            it.startUs = it.startUs - duration.toLong(DurationUnit.MICROSECONDS)
            it.endUs = it.endUs - duration.toLong(DurationUnit.MICROSECONDS)
        }

        // Each transition spans from its second item's start to its first item's end, which is the
        // overlapping region.
        transitions.forEach { transition ->
            val first = allMediaItems.first { it.id == transition.firstItemId }
            val second = allMediaItems.first { it.id == transition.secondItemId }
            transition.fromUs = second.startUs
            transition.toUs = first.endUs
        }
        changeTransition.type = transitionType

        val allItems = timeline.mainTrackItems()
        // Secondary items follow the net change in length of the main items that lie before them.
        timeline.secondaryItems().forEach { item ->
            shiftSecondaryItem(listTemp, allItems, item, this.timeline)
        }

        applyTimeline(timeline)
        if (notify) notifyObservers()
    }

    /**
     * Re-fits the incoming and outgoing transitions of an item whose duration changed. It moves
     * the item and the main items after it to match, recomputes every transition span, and then
     * cuts secondary items at the new end of the timeline.
     */
    fun fitTransitionsToItem(item: TimelineItem) {
        val timeline = this.timeline
        val oldItemDuration = item.durationUs
        val transitions = timeline.transitions
        val firstTransition = transitions.firstOrNull { it.secondItemId == item.id }
        val secondTransition = transitions.firstOrNull { it.firstItemId == item.id }

        var firstDuration = firstTransition?.durationUs ?: 0L
        var secondDuration = secondTransition?.durationUs ?: 0L

        val duration = firstDuration + secondDuration

        // If the item is too short for its transitions, they shrink proportionally
        if (duration > 0L) {
            // 100_000 us of the item is kept free of transitions. Example: a 1_000_000 us item
            // with two 600_000 us transitions has 900_000 us available, so each transition shrinks
            // to 600_000 × 900_000 / 1_200_000 = 450_000 us.
            val available = oldItemDuration - 100000L
            if (available < duration) {
                val correctDuration = maxOf(available, 0L)
                firstDuration = firstDuration * correctDuration / duration
                secondDuration = secondDuration * correctDuration / duration
            }
        }

        if (firstTransition != null) {
            val previousItem = timeline.mainTrackItems().firstOrNull { it.id == firstTransition.firstItemId }
            if (previousItem != null) {
                // The item now starts at the previous item's end minus the incoming overlap.
                item.startUs = previousItem.endUs - firstDuration
            }
        }
        if (secondTransition != null) {
            val nextItem = timeline.mainTrackItems().firstOrNull { it.id == secondTransition.secondItemId }
            if (nextItem != null) {
                // shift is how far the next item must move so that it starts secondDuration before
                // this item's end. That item and every later main item except this one move by it,
                // either left or right.
                val shift = item.endUs - secondDuration - nextItem.startUs
                if (shift != 0L) {
                    val toRedistribute = timeline.mainTrackItems().filter { el ->
                        el.startUs >= nextItem.startUs && el.id != item.id
                    }
                    toRedistribute.forEach {
                        it.startUs += shift
                        it.endUs += shift
                    }
                }
            }
        }

        // Same span rule as in changeTransition: from the second item's start to the first item's
        // end.
        transitions.forEach { transition ->
            val first = timeline.mainTrackItems().first { it.id == transition.firstItemId }
            val second = timeline.mainTrackItems().first { it.id == transition.secondItemId }
            transition.fromUs = second.startUs
            transition.toUs = first.endUs
        }

        // Secondary items are cut to the end of the timeline
        val current = this.timeline
        val rightEnd = current.totalDurationUs().toDuration(DurationUnit.MICROSECONDS)
        current.secondaryItems().forEach {
            // Audio items are removed through removeItem; other secondary items through
            // removeSecondaryItem, both by id.
            if (it.startTime >= rightEnd) {
                if (it is AudioTimelineItem) {
                    removeItem(it.id, null)
                } else {
                    current.removeSecondaryItem(it.id)
                }
            }
            // Items crossing the end keep their start, and their end is set to the timeline end.
            if (it.endTime > rightEnd) {
                it.endUs = rightEnd.toLong(DurationUnit.MICROSECONDS)
            }
        }
    }

    /**
     * Applies a batch of render states keyed by timeline id. Scene templates are matched by
     * templateId, which must not be null, and intro and outro templates use the map key as their
     * owner id; other types are skipped. Observers are notified once at the end, and history is
     * saved only when asked and every template is Ready.
     */
    fun updateTemplates(timelineIdToStates: Map<Int, TimelineTemplateState>, updateHistory: Boolean) {
        val logger = Logger2.instance
        logger.debug("-----Updating templates-----")
        logger.debug("TimelineStates: $timelineIdToStates")
        // An empty map returns before anything is notified.
        if (timelineIdToStates.isEmpty()) return
        for ((timelineId, value) in timelineIdToStates) {
            val type = value.type
            val state = value.state
            if (type == TemplateType.Scene) {
                updateSceneTemplate(
                    value.templateId!!,
                    value.audioSourceMediaId,
                    value.projectId,
                    state,
                    value.file
                )
                continue
            }
            if (type != TemplateType.Intro && type != TemplateType.Outro) {
                continue
            }
            updateIntroOutroTemplate(
                timelineId,
                value.projectId,
                state,
                file = value.file,
                updateProject = false
            )
        }
        notifyObservers()
        val allReady = timeline.templates.all { it.state == TemplateStateType.Ready }
        if (updateHistory && allReady) {
            saveHistoryState()
        }
    }

    /**
     * Rotations add or subtract 90 degrees to the current angle with no wrapping. Flips toggle one
     * bit of the flip mask, 1 for horizontal and 2 for vertical, so repeating a flip undoes it.
     * The timeline is saved and observers notified even when no image item has this id.
     */
    fun transformItem(id: Int, action: TransformAction) {
        val timeline = this.timeline
        val item = timeline.glImageItems().firstOrNull { it.id == id }
        val bounds = RectF(0f, 0f, timeline.ratio.width, timeline.ratio.height)
        if (item != null) {
            val ratio = timeline.ratio
            when (action) {
                TransformAction.ROTATE_RIGHT -> item.position.angle += 90f
                TransformAction.ROTATE_LEFT -> item.position.angle += -90f
                TransformAction.FLIP_VERTICAL -> {
                    val position = item.position
                    position.flip = Flip.fromBits(item.position.flip.bits xor 2)
                }
                TransformAction.FLIP_HORIZONTAL -> {
                    val position = item.position
                    position.flip = Flip.fromBits(item.position.flip.bits xor 1)
                }
                // FILL and FIT both reset the rotation, size the item with GlUtils.fitInto against
                // the canvas rectangle using its current width and height, center it and set scale
                // to 1. They differ only in the Fit mode passed.
                TransformAction.FILL -> {
                    item.position.angle = 0f
                    val resized = GlUtils.fitInto(
                        bounds,
                        SizeF(item.width.toFloat(), item.height.toFloat()),
                        Fit.Fill
                    )
                    item.setWidthPx(resized.width().roundToInt())
                    item.setHeightPx(resized.height().roundToInt())
                    item.position.centerX = ratio.width / 2f
                    item.position.centerY = ratio.height / 2f
                    item.position.scale = 1f
                }
                TransformAction.FIT -> {
                    item.position.angle = 0f
                    val resized = GlUtils.fitInto(
                        bounds,
                        SizeF(item.width.toFloat(), item.height.toFloat()),
                        Fit.Fit
                    )
                    item.setWidthPx(resized.width().roundToInt())
                    item.setHeightPx(resized.height().roundToInt())
                    item.position.centerX = ratio.width / 2f
                    item.position.centerY = ratio.height / 2f
                    item.position.scale = 1f
                }
            }
        }
        applyTimeline(timeline)
        notifyObservers()
    }

    /**
     * Changes the color of the [TextTimelineItem] with the given id
     */
    fun changeTextColor(id: Int, color: Int) {
        val timeline = this.timeline
        // first throws NoSuchElementException when no text has this textId.
        val oldItem = timeline.texts.first { it.textId == id }
        val newItem = oldItem.copy(
            style = oldItem.style.copy(color = color)
        )
        timeline.texts.remove(oldItem)
        timeline.addText(newItem)
        applyTimeline(timeline)
        notifyObservers()
    }

    /**
     * Moves the outro template and its transition behind [item] when [item] reaches the outro
     */
    fun relinkOutro(item: TimelineItem) {
        val outro = timeline.templates.firstOrNull { it.type == TemplateType.Outro }
        if (outro == null || item.endUs < outro.ms0To) {
            return
        }
        // The outro's transition is the one whose second item id is the outro's ownerId; first
        // throws when there is none.
        val transition = timeline.transitions.first { it.secondItemId == outro.ownerId }
        val transitionDuration = transition.durationUs
        val minClipUs = YourTimeConstant.minClipDuration.toLong(DurationUnit.MICROSECONDS)
        // The overlap keeps the old transition length but is shortened so the item keeps at least
        // minClipDuration outside it. Example: with a 1 s transition and a long enough item ending
        // at 24 s, the outro starts at 23 s and the transition spans 23 s to 24 s.
        val newDuration = minOf(transitionDuration, item.durationUs - minClipUs)
        outro.ms0To = item.endUs - newDuration
        transition.firstItemId = item.id
        transition.fromUs = outro.ms0To
        transition.toUs = item.endUs
    }

    /**
     * Returns the results of f_2.s for Size.Large and Size.Small as the bitmap and its thumbnail.
     * Any exception goes to the caller.
     */
    fun loadImageBitmaps(media: MediaItem): Pair<Bitmap, Bitmap> {
        val bitmap = f_2.s(context, media.uri, Size.Large)
        val thumb = f_2.s(context, media.uri, Size.Small)
        return Pair(bitmap, thumb)
    }

    /**
     * Returns false after reporting the error when the bitmaps cannot be loaded. Otherwise the
     * image is sized to fit the canvas and appended to the main track.
     */
    fun addImage(media: MediaItem, aiContext: AiContext?, durationUs: Long?): Boolean {
        val mediaBitmaps = try {
            loadImageBitmaps(media)
        } catch (e: Exception) {
            ErrorReporter.getInstance().report(e)
            return false
        }

        val bitmap = mediaBitmaps.first
        val thumb = mediaBitmaps.second
        val bitmapSize = SizeF(bitmap.width.toFloat(), bitmap.height.toFloat())
        val resized = GlUtils.fitInto(
            RectF(0f, 0f, timeline.ratio.width, timeline.ratio.height),
            bitmapSize,
            Fit.Fit
        )
        var itemDurationUs = media.durationMs.toDuration(DurationUnit.MILLISECONDS)
            .toLong(DurationUnit.MICROSECONDS)
        // An explicit durationUs is used even when it is zero or negative. The media's own
        // duration is used only when it is positive.
        if (durationUs != null) {
            itemDurationUs = durationUs
        } else if (itemDurationUs <= 0L) {
            // Images without a duration are shown for 4 seconds
            itemDurationUs = 4_000_000L
        }

        addImageItem(
            bitmap,
            thumb,
            media.uri,
            resized.width().roundToInt(),
            resized.height().roundToInt(),
            defaultDurationUs = itemDurationUs,
            aiContext = aiContext,
        )
        return true
    }

    /**
     * Adds an image overlay starting at ms0To, placed above every existing layer. Its end is
     * clamped to the end of the timeline.
     */
    fun addImageOverlay(
        uri: Uri,
        bitmap: Bitmap,
        thumbBitmap: Bitmap,
        width: Int,
        height: Int,
        ms0To: Long,
        durationUs: Long,
        adjustments: ImageAdjustments,
        filter: FilterEffect?,
        position: Position?
    ) {
        val timeline = this.timeline
        val overlayPosition = position ?: defaultOverlayPosition()
        val msDstTo = minOf(ms0To + durationUs, timeline.totalDurationUs())
        val id = ItemFactory.nextId()
        val zIndex = nextZIndex()
        // The first two MotionItems each get half of the visible span, e.g. an overlay from 0 to
        // 6_000_000 us gives 3_000_000 us each. The third gets 1 us.
        val maxMotionDuration = (msDstTo - ms0To) / 2
        val motion = OverlayMotion(
            MotionItem(MotionType.None, maxMotionDuration),
            MotionItem(MotionType.None, maxMotionDuration),
            MotionItem(MotionType.None, 1L)
        )
        val addedImage = ImageOverlayTimelineItem(
            uri = uri,
            original = bitmap,
            thumb = thumbBitmap,
            ms0To = ms0To,
            msDstTo = msDstTo,
            id = id,
            originalWidth = width,
            originalHeight = height,
            position = overlayPosition,
            zIndex = zIndex,
            filter = filter,
            adjustments = adjustments,
            alpha = 1f,
            motion = motion
        )
        timeline.addImageOverlay(addedImage)
        applyTimeline(timeline)
        notifyObservers()
    }

    /**
     * Canvas center, no rotation, scale 1.
     */
    fun defaultOverlayPosition(): Position {
        val ratio = timeline.ratio
        return Position(
            angle = 0f,
            scale = 1f,
            centerX = ratio.width / 2f,
            centerY = ratio.height / 2f
        )
    }

    /**
     * Example: layers with zIndex 1 and 3 give 4; a timeline with no layers gives 1.
     */
    fun nextZIndex(): Int {
        val zIndexes = timeline.layers().map { it.zIndex }
        return if (zIndexes.isNotEmpty()) {
            zIndexes.max() + 1
        } else {
            1
        }
    }

    /**
     * Searches main, secondary and audio items alike by id.
     */
    fun findTimedItem(id: Int): TimedItem? {
        return timeline.allTimedItems().firstOrNull { it.id == id }
    }

    /**
     * Longest duration the transition with the given id may have, limited to 10 seconds
     */
    fun maxTransitionDuration(transitionId: Int): Duration {
        val minClip = YourTimeConstant.minClipDuration
        val transition = timeline.transitions.firstOrNull { it.transitionId == transitionId }
        // When the transition id is unknown, both items stay null and the result is zero.
        val firstVideo = timeline.mainTrackItems().firstOrNull {
            transition != null && it.id == transition.firstItemId
        }
        val secondVideo = timeline.mainTrackItems().firstOrNull {
            transition != null && it.id == transition.secondItemId
        }

        val previousTransition = timeline.transitions.firstOrNull {
            firstVideo != null && it.secondItemId == firstVideo.id
        }
        val previousDuration = previousTransition?.duration ?: 0.toDuration(DurationUnit.SECONDS)

        val nextTransition = timeline.transitions.firstOrNull {
            secondVideo != null && it.firstItemId == secondVideo.id
        }
        val nextDuration = nextTransition?.duration ?: 0.toDuration(DurationUnit.SECONDS)

        // Each side keeps minClipDuration of its item plus room for that item's other transition.
        // Example: a 5 s first item with a 1 s previous transition gives maxStart of 4 s minus
        // minClipDuration.
        val maxStart = if (firstVideo != null) {
            firstVideo.duration - minClip - previousDuration
        } else {
            Duration.ZERO
        }
        val maxEnd = secondVideo?.let { it.duration - minClip - nextDuration } ?: Duration.ZERO
        val biggest = 10.toDuration(DurationUnit.SECONDS)

        // The 10 second cap is applied to maxEnd. Since the smaller side wins, the result never
        // exceeds 10 seconds.
        return minOf(maxStart, maxEnd.coerceAtMost(biggest))
    }

    /**
     * Observers are called first, then the same timeline object is emitted to the flow.
     */
    fun notifyObservers() {
        observers.forEach { it.onTimelineChanged(timeline) }
        updateChannel.tryEmit(timeline)
    }

    /**
     * Removes the timed item with this id from the given timeline, or from the current one when
     * null, and returns that timeline. It returns null when no item matches, or when removing the
     * item would leave no non-placeholder main item. Observers are notified on success.
     */
    fun removeItem(id: Int, timeline: Timeline?): Timeline? {
        val updatedTimeline = timeline ?: this.timeline
        val videos = updatedTimeline.allTimedItems()
        val transitions = updatedTimeline.transitions
        val itemToDelete = videos.firstOrNull { it.id == id } ?: return null
        when (itemToDelete) {
            is TimelineItem -> {
                val item = updatedTimeline.allTimedItems().firstOrNull { it.id == id } ?: return null
                if ((item as? TemplateItem)?.isPlaceholder() != true) {
                    // At least one other item must remain on the main track
                    val remaining = updatedTimeline.mainTrackItems()
                        .filterNot { (it as? TemplateItem)?.isPlaceholder() == true }
                    if (remaining.size <= 1) return null
                }
                val itemsBefore = updatedTimeline.mainTrackItems().toMutableList()
                val previousTransition = transitions.firstOrNull { it.secondItemId == itemToDelete.id }
                val nextTransition = transitions.firstOrNull { it.firstItemId == id }
                // How far later items move left, net of the overlaps that disappear. Example: a 5
                // s item with a 1 s outgoing and a 0.5 s incoming transition gives a 3.5 s shift.
                val shift = itemToDelete.durationUs -
                        (nextTransition?.durationUs ?: 0L) -
                        (previousTransition?.durationUs ?: 0L)
                // Images move both bounds; video and template items only move ms0To.
                updatedTimeline.mainTrackItems()
                    .filter { it.startUs > itemToDelete.startUs }
                    .forEach { otherItem ->
                        when (otherItem) {
                            is VideoTimelineItem -> otherItem.ms0To -= shift
                            is TemplateItem -> otherItem.ms0To -= shift
                            is ImageTimelineItem -> {
                                otherItem.ms0To -= shift
                                otherItem.msDstTo -= shift
                            }
                        }
                    }
                transitions.remove(previousTransition)
                transitions.remove(nextTransition)
                // Transitions starting after the removed item move with their items.
                transitions.filter { it.fromUs > itemToDelete.startUs }
                    .forEach { transition ->
                        transition.fromUs -= shift
                        transition.toUs -= shift
                    }

                // Each list removal is followed by invalidate on the timeline.
                when (itemToDelete) {
                    is VideoTimelineItem -> {
                        updatedTimeline.videos.remove(itemToDelete)
                        updatedTimeline.invalidate()
                    }
                    is ImageTimelineItem -> {
                        updatedTimeline.images.remove(itemToDelete)
                        updatedTimeline.invalidate()
                    }
                    is TemplateItem -> {
                        updatedTimeline.templates.remove(itemToDelete)
                        updatedTimeline.invalidate()
                    }
                }

                // Secondary items pushed past the end are removed as well
                val idsToRemove = updatedTimeline.secondaryItems().map {
                    // Each secondary item is shifted against the main track as it was before
                    // removal. An item pushed past the end yields its id and is then removed.
                    shiftSecondaryItem(itemsBefore, updatedTimeline.mainTrackItems(), it, updatedTimeline)
                }
                idsToRemove.forEach { removeItem(it, timeline) }
            }
            is Layer -> updatedTimeline.removeSecondaryItem(id)
            is AudioTimelineItem -> updatedTimeline.audios.remove(itemToDelete)
        }
        notifyObservers()
        return updatedTimeline
    }

    /**
     * Applies a timeline from the history while keeping template and media states of the current one
     */
    fun restoreTimeline(timeline: Timeline) {
        // Here timeline is the history snapshot being restored, while this.timeline is still the
        // live one.
        val currentScreenTemplates = timeline.templates
        val notReadyTemplates = currentScreenTemplates.filter { it.state != TemplateStateType.Ready }
        notReadyTemplates.forEach {
            val onlyPositionModified = this.timeline.templates.firstOrNull { o -> o.ownerId == it.ownerId }
            // The current timeline has no item with the same ownerId
            if (onlyPositionModified == null) {
                removeItem(it.ownerId, timeline)
            } else {
                // The snapshot copy is swapped for the live template, which then sits at the end
                // of the template list.
                currentScreenTemplates.remove(it)
                currentScreenTemplates.add(onlyPositionModified)
            }
        }

        // Templates that are still not ready now and are missing from the snapshot are put back
        // in.
        val currentOldTemplates = this.timeline.templates
            .filter { old ->
                old.state != TemplateStateType.Ready &&
                        currentScreenTemplates.none { it.ownerId == old.ownerId }
            }
        currentOldTemplates.forEach { screen ->
            val otherItems = timeline.mainTrackItems().filter { it.startTime >= screen.startTime }
            otherItems.forEach { otherItem ->
                otherItem.startUs += screen.durationUs
                otherItem.endUs += screen.durationUs
                val linkedTransition = timeline.transitions.firstOrNull { it.secondItemId == otherItem.id }
                if (linkedTransition != null) {
                    linkedTransition.fromUs += screen.durationUs
                    linkedTransition.toUs += screen.durationUs
                }
            }
            timeline.addMainItem(screen)
        }

        // Prepared progress of the current timeline is kept
        currentScreenTemplates.forEach { item ->
            val old = this.timeline.templates.firstOrNull { it.ownerId == item.ownerId }
            // Live progress is copied only when the snapshot has none (-1) and the live template
            // has some.
            if (old != null && item.preparedIndex == -1) {
                val preparedIndex = old.preparedIndex
                if (preparedIndex != -1) {
                    item.preparedIndex = preparedIndex
                    item.preparedProgress = old.preparedProgress
                    item.preparedFrames = old.preparedFrames
                }
            }
        }

        val linkedItems = timeline.aiContextItems()
            .filter { it.aiContext?.source is LinkedAiSource }
        linkedItems.forEach { item ->
            val current = this.timeline.aiContextItems().firstOrNull { it.id == item.id }
            if (current != null && current.aiContext?.source is LinkedAiSource) {
                // Items still linked in the live timeline stay as stored in the snapshot.
                return@forEach
            }
            val aiContext = item.aiContext
            if (aiContext != null) {
                val linkedProjectId = aiContext.source.linkedProject()?.projectId
                // An item whose context projectId matches its linked project's id is removed from
                // the snapshot.
                if (linkedProjectId != null && aiContext.projectId == linkedProjectId) {
                    removeItem(item.id, timeline)
                    return@forEach
                }
            }
            val otherContext = item.aiContext
            if (otherContext != null) {
                val linkedProjectId = otherContext.source.linkedProject()?.projectId
                if (linkedProjectId == null || otherContext.projectId != linkedProjectId) {
                    val currentContext = item.aiContext
                    // A context with projectId -1 is dropped entirely.
                    if (currentContext != null && currentContext.projectId == -1L) {
                        item.aiContext = null
                        return@forEach
                    }
                    // Otherwise the context is detached and given a media kind: IMAGE for images,
                    // else the stored kind or VIDEO.
                    val mediaKind = if (item is ImageTimelineItem) {
                        MediaKind.IMAGE
                    } else {
                        item.aiContext?.mediaType ?: MediaKind.VIDEO
                    }
                    item.aiContext = item.aiContext?.copy(source = DetachedAiSource, mediaType = mediaKind)
                }
            }
        }

        // An image that was preparing in the snapshot is set to IDLE unless the live image with
        // the same mediaId is preparing too, so only images still preparing now keep that state.
        val preparingImages = timeline.images.filter { it.loadState == ImageLoadState.PREPARING }
        preparingImages.forEach { image ->
            val current = this.timeline.images.firstOrNull { it.mediaId == image.mediaId }
            if (current?.loadState != ImageLoadState.PREPARING) {
                image.loadState = ImageLoadState.IDLE
            }
        }
        applyTimeline(timeline)
        notifyObservers()
    }

    fun restoreArchivedHistory() {
        val history = this.history
        val states = history.states
        val archivedStates = history.archivedStates
        if (archivedStates.isEmpty()) {
            return
        }
        val current = states.getOrNull(history.index)
        // Archived states go before the current ones, and the index follows the same state.
        // Example: with 3 archived states and 2 current states at index 1, the index becomes 4.
        // The index is offset by the number of archived states.
        states.addAll(0, archivedStates)
        // When the old index pointed at no state, for example -1, the index moves to the last
        // state.
        history.index = if (current != null) archivedStates.size + history.index else states.lastIndex
        archivedStates.clear()
    }

    /**
     * The only place this.timeline is replaced; every call also saves the timeline through the
     * repository.
     */
    fun applyTimeline(timeline: Timeline) {
        this.timeline = timeline
        redwoodProjectRepository.saveTimeline(timeline)
    }

    fun setItemFilter(id: Int, filter: FilterEffect?) {
        val timeline = this.timeline
        val itemToEdit = timeline.filterableItems()
            .firstOrNull { it.id == id }

        // An unknown id changes no filter, but the timeline is still saved and observers notified.
        itemToEdit?.applyFilter(filter)
        applyTimeline(timeline)
        notifyObservers()
    }

    /**
     * Applies [filter] to every main track item when `id` belongs to one,
     * or to every image overlay when `id` belongs to an image overlay
     */
    fun setTrackFilter(id: Int, filter: FilterEffect?) {
        val timeline = this.timeline
        // An id of any other type changes no filter, but the timeline is still saved and observers
        // notified.
        when (findTimedItem(id)) {
            is TimelineItem -> {
                this.timeline.mainTrackItems()
                    .forEach { element ->
                        element.applyFilter(filter)
                    }
            }
            is ImageOverlayTimelineItem -> this.timeline.imageOverlays.forEach { element ->
                element.filter = filter
            }
        }
        applyTimeline(timeline)
        notifyObservers()
    }
}
