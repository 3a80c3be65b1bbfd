package redwood

import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import app.animation.MotionType
import app.editor2.Alignment
import app.editor2.AudioType
import app.editor2.FadeType
import app.timeline.Adjustment
import app.timeline.AudioTimelineItem
import app.timeline.FlipMode
import app.timeline.ImageOverlayTimelineItem
import app.timeline.ImageTimelineItem
import app.timeline.Layer
import app.timeline.LutData
import app.timeline.MotionItem
import app.timeline.OverlayMotion
import app.timeline.Position
import app.timeline.TemplateTimelineItem
import app.timeline.TextStyle
import app.timeline.TextTimelineItem
import app.timeline.TimeItemFactory
import app.timeline.TimedItem
import app.timeline.Timeline
import app.timeline.TransitionTimelineItem
import app.timeline.VideoTimelineItem
import app.transition.TransitionType
import app.project.sync2.TimelineItem
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import kotlin.time.Duration

/**
 * The Redwood editor's timeline and its edits (RedwoodViewModel.timelineManager()): the project's
 * timeline, the edits the editor's tools make on it, and its history for undo and redo.
 *
 * The main track (videos, pictures, scenes) plays its items one after the other from 0: an edit
 * that changes an item's length moves the items after it (a transition between two neighbours makes
 * them overlap by its length). Layers (texts, overlays, sounds) keep their place; those that would
 * start past the end of the main track go, those that would end past it are cut there.
 *
 * Each edit that [update]s the timeline adds a step to the history (a copy of the timeline), unless
 * the timeline is the same as the step it is on; a new step drops the steps that could be redone.
 * Listeners hear of the timeline after [notifyChanged].
 */
class RedwoodTimelineManager {
    /** The timeline; a tool page that sets it (AdjustFragment) then has it taken as an edit (notifyObservers). */
    var timeline: Timeline = Timeline(System.currentTimeMillis())

    private val history = ArrayList<Timeline>()
    private var historyIndex = -1
    private val listeners = ArrayList<(Timeline) -> Unit>()

    val canUndo: Boolean get() = historyIndex > 0
    val canRedo: Boolean get() = historyIndex < history.lastIndex

    fun addListener(listener: (Timeline) -> Unit) {
        listeners += listener
    }

    fun notifyChanged() {
        listeners.toList().forEach { it(timeline) }
    }

    /** Starts editing [newTimeline]: its history begins with it. */
    fun load(newTimeline: Timeline) {
        timeline = newTimeline
        layout(timeline)
        history.clear()
        historyIndex = -1
        saveHistoryState()
    }

    /** Takes [newTimeline] as the timeline after an edit: it is laid out again and a history step added. */
    fun update(newTimeline: Timeline) {
        timeline = newTimeline
        timeline.previewItems.clear()
        layout(timeline)
        saveHistoryState()
    }

    fun saveHistoryState() {
        val snapshot = timeline.copy()
        snapshot.projectId = timeline.projectId
        if (history.getOrNull(historyIndex)?.let { sameAs(it, snapshot) } == true) return
        while (history.lastIndex > historyIndex) history.removeAt(history.lastIndex)
        history += snapshot
        historyIndex = history.lastIndex
    }

    /** One step back in the history (nothing at its first step). */
    fun undo(): Boolean {
        if (!canUndo) return false
        historyIndex--
        restore(history[historyIndex])
        return true
    }

    /** One step forward in the history (nothing at its last step). */
    fun redo(): Boolean {
        if (!canRedo) return false
        historyIndex++
        restore(history[historyIndex])
        return true
    }

    private fun restore(snapshot: Timeline) {
        val copy = snapshot.copy()
        copy.projectId = timeline.projectId
        copy.name = timeline.name
        timeline = copy
        notifyChanged()
    }

    /** Two timelines are the same step when they hold the same items with the same times and settings. */
    private fun sameAs(a: Timeline, b: Timeline): Boolean =
        describe(a) == describe(b)

    private fun describe(t: Timeline): List<String> =
        t.allItems.map { item ->
            when (item) {
                is VideoTimelineItem -> "v${item.id}:${item.start}:${item.mediaStartUs}:${item.mediaEndUs}:${item.speed}:${item.volume}:${item.position}:${item.lutData}:${item.adjustments}"
                is ImageTimelineItem -> "i${item.id}:${item.start}:${item.end}:${item.position}:${item.lutData}:${item.adjustments}"
                is TextTimelineItem -> "t${item.id}:${item.start}:${item.end}:${item.text}:${item.style}:${item.position}:${item.opacity}:${item.zIndex}:${motionOf(item.motion)}"
                is AudioTimelineItem -> "a${item.id}:${item.start}:${item.mediaStartUs}:${item.mediaEndUs}:${item.volume}"
                is TransitionTimelineItem -> "x${item.startTimelineId}:${item.endTimelineId}:${item.transitionType}:${item.start}:${item.end}"
                is ImageOverlayTimelineItem -> "o${item.id}:${item.start}:${item.end}:${item.position}:${item.opacity}:${item.zIndex}:${motionOf(item.motion)}:${item.lutData}:${item.adjustments}"
                else -> "${item.javaClass.simpleName}${item.id}:${item.start}:${item.end}"
            }
        }.sorted()

    private fun motionOf(m: OverlayMotion) = "${m.inMotionType}/${m.outMotionType}/${m.loopMotionType}"

    // ---- laying out

    /**
     * Lays the main track out from 0, each item after the one before it, overlapping by the length
     * of the transition between them; keeps each transition on the meeting of its two items; cuts
     * the layers to the main track's end.
     */
    fun layout(t: Timeline) {
        val main = t.mainItems().sortedBy { it.start }
        var cursor = 0L
        var previous: TimelineItem? = null
        for (item in main) {
            val overlap = previous?.let { prev -> t.transitions.firstOrNull { it.startTimelineId == prev.id && it.endTimelineId == item.id } }
                ?.let { it.end - it.start } ?: 0L
            moveTo(item, max(0L, cursor - overlap))
            cursor = item.end
            previous = item
        }
        t.rebuildTransitions()
        for (transition in t.transitions) {
            val first = main.firstOrNull { it.id == transition.startTimelineId } ?: continue
            val second = main.firstOrNull { it.id == transition.endTimelineId } ?: continue
            transition.start = second.start
            transition.end = first.end
        }
        val end = t.maxEnd()
        (t.layerItems() + t.audioItems).forEach { layer ->
            if (layer.start >= end && end > 0) removeById(t, layer.id)
            else if (layer.end > end && end > 0) setEnd(layer, end)
        }
        t.endUs = end
    }

    private fun moveTo(item: TimedItem, startUs: Long) {
        when (item) {
            is ImageTimelineItem -> {
                val length = item.endUs - item.startUs
                item.startUs = startUs
                item.endUs = startUs + length
            }
            is VideoTimelineItem -> item.startUs = startUs
            is TemplateTimelineItem -> item.startUs = startUs
            else -> {
                val length = item.end - item.start
                item.start = startUs
                item.end = startUs + length
            }
        }
    }

    /** Sets where a layer or a sound ends (a sound by the part of its file it plays). */
    private fun setEnd(item: TimedItem, endUs: Long) {
        when (item) {
            is AudioTimelineItem -> item.mediaEndUs = item.mediaStartUs + (endUs - item.startUs)
            is VideoTimelineItem -> item.mediaEndUs = item.mediaStartUs + ((endUs - item.startUs) * item.speed).roundToLong()
            else -> item.end = endUs
        }
    }

    // ---- finding

    fun findItem(id: Int): TimedItem? = timeline.allItems.firstOrNull { it.id == id && it !is TransitionTimelineItem }

    private fun removeById(t: Timeline, id: Int): Boolean =
        t.videoItems.removeIf { it.id == id } or t.imageItems.removeIf { it.id == id } or
            t.templateItems.removeIf { it.id == id } or t.textItems.removeIf { it.id == id } or
            t.overlays.removeIf { it.id == id } or t.animatedItems.removeIf { it.id == id } or
            t.audioItems.removeIf { it.id == id }

    // ---- adding

    /** Appends a video of [durationUs] to the main track's end. */
    fun addVideo(uri: Uri, durationUs: Long, width: Int, height: Int): VideoTimelineItem {
        val item = VideoTimelineItem(
            TimeItemFactory.nextId(), uri, timeline.maxEnd(), 0L, durationUs, durationUs, null, -1, null,
            Adjustment(), centered(), width, height, null, null, 0, emptyList<Any>(), durationUs, null,
        )
        timeline.addItem(item)
        return item
    }

    /** Appends a picture shown for [durationUs] to the main track's end. */
    fun addImage(uri: Uri, bitmap: Bitmap, width: Int, height: Int, durationUs: Long): ImageTimelineItem {
        val start = timeline.maxEnd()
        val item = ImageTimelineItem(
            bitmap, bitmap, uri = uri, startUs = start, endUs = start + durationUs,
            id = TimeItemFactory.nextId(), width = width, height = height, position = centered(),
        )
        timeline.addItem(item)
        return item
    }

    /**
     * Puts a picture on the main track at [atUs] (a drag and drop on the track), for [durationUs],
     * with its filter and rotation; the items from there on move after it.
     */
    fun insertImage(
        uri: Uri,
        path: String?,
        bitmap: Bitmap,
        width: Int,
        height: Int,
        atUs: Long,
        durationUs: Long,
        filter: LutData?,
        crop: RectF?,
        rotation: Float,
    ) {
        val t = timeline
        t.mainItems().filter { it.start >= atUs }.forEach { moveTo(it, it.start + durationUs) }
        val item = ImageTimelineItem(
            bitmap, bitmap, uri = uri, startUs = atUs, endUs = atUs + durationUs,
            id = TimeItemFactory.nextId(), width = width, height = height,
            position = centered().apply { this.rotation = rotation }, lutData = filter,
        )
        t.addItem(item)
        update(t)
    }

    /** Adds a text layer at [atUs] for [durationUs] (cut to the main track's end), above the other layers. */
    fun addText(text: String, atUs: Long, durationUs: Long): TextTimelineItem {
        val end = timeline.maxEnd()
        val start = if (end > 0) min(atUs, max(0L, end - 1)) else atUs
        val stop = if (end > 0) min(start + durationUs, end) else start + durationUs
        val item = TextTimelineItem(
            text, TextStyle("#FFFFFFFF", null, null, Alignment.CENTER, DEFAULT_TEXT_SIZE),
            start, stop, TimeItemFactory.nextId(), 600, 120, centered(), nextLayerIndex(), 1f,
            OverlayMotion(MotionItem(MotionType.None, 500_000), MotionItem(MotionType.None, 500_000), MotionItem(MotionType.None, 1)),
        )
        timeline.addText(item)
        update(timeline)
        return item
    }

    /** Adds a sound (music, a voice-over, a spoken text) from [atUs], cut to the main track's end. */
    fun addAudio(uri: Uri, name: String, durationUs: Long, atUs: Long, type: AudioType): AudioTimelineItem {
        val item = AudioTimelineItem(uri, atUs, 0L, durationUs, durationUs, TimeItemFactory.nextId(), 1f, -1, null, null, durationUs, FadeType.NoFade, type, name, null)
        timeline.addAudio(item)
        update(timeline)
        return item
    }

    /** Adds a picture over the video (a sticker) at [atUs] for [durationUs], above the other layers. */
    fun addOverlay(uri: Uri?, bitmap: Bitmap?, width: Int, height: Int, atUs: Long, durationUs: Long): ImageOverlayTimelineItem {
        val end = timeline.maxEnd()
        val stop = if (end > 0) min(atUs + durationUs, end) else atUs + durationUs
        val item = ImageOverlayTimelineItem(
            uri, null, bitmap, bitmap, atUs, stop, TimeItemFactory.nextId(), width, height, centered(), nextLayerIndex(), null,
            opacity = 1f,
            motion = OverlayMotion(MotionItem(MotionType.None, 500_000), MotionItem(MotionType.None, 500_000), MotionItem(MotionType.None, 1)),
        )
        timeline.addLayer(item)
        update(timeline)
        return item
    }

    private fun nextLayerIndex(): Int = (timeline.layerItems().maxOfOrNull { (it as? Layer)?.layerIndex ?: 0 } ?: 0) + 1

    /** The middle of the project's frame (the canvas is 1080 wide, its height by the ratio). */
    private fun centered(): Position = Position(marginLeftFromCenter = CANVAS_WIDTH / 2f, marginTopFromCenter = canvasHeight() / 2f)

    /** The frame's height: the project's ratio (ItemInfo: width as its priority, height as its count). */
    private fun canvasHeight(): Float = CANVAS_WIDTH * timeline.ratioInfo.let { info ->
        if (info.priority > 0) info.count.toFloat() / info.priority else 16f / 9f
    }

    // ---- the tools

    /**
     * Splits the item at [atUs] in two: the first keeps its start and ends there, the second starts
     * there and ends where the item ended; a video's second part plays its media on from where the
     * first stopped (at the clip's speed), a sound likewise. Nothing happens unless [atUs] lies
     * strictly inside the item. Returns the second part's id, or -1.
     */
    fun split(id: Int, atUs: Long): Int {
        val t = timeline
        val item = findItem(id) ?: return -1
        if (atUs <= item.start || atUs >= item.end) return -1
        val newId = TimeItemFactory.nextId()
        when (item) {
            is VideoTimelineItem -> {
                val mediaCut = item.mediaStartUs + ((atUs - item.startUs) * item.speed).roundToLong()
                val second = VideoTimelineItem(
                    newId, item.uri, atUs, mediaCut, item.mediaEndUs, item.sourceDurationUs, item.format, item.decoderId, item.source,
                    item.adjustments.copy(), item.position.copy(), item.getWidth(), item.getHeight(), item.lutData?.copy(), item.audioTrack,
                    item.textureId, item.audioSampleData, item.maxDuration, item.aiContext,
                ).also { it.speed = item.speed; it.volume = item.volume; it.fade = item.fade }
                item.mediaEndUs = mediaCut
                t.addItem(second)
            }
            is ImageTimelineItem -> {
                val second = item.clone().copy(id = newId, startUs = atUs, endUs = item.endUs)
                item.endUs = atUs
                t.addItem(second)
            }
            is TextTimelineItem -> {
                val second = item.clone().copy(id = newId, startUs = atUs, endUs = item.endUs)
                item.endUs = atUs
                t.addText(second)
            }
            is ImageOverlayTimelineItem -> {
                val second = item.clone().copy(id = newId, startUs = atUs, endUs = item.endUs)
                item.endUs = atUs
                t.addLayer(second)
            }
            is AudioTimelineItem -> {
                val mediaCut = item.mediaStartUs + (atUs - item.startUs)
                val second = item.copy(id = newId, startUs = atUs, mediaStartUs = mediaCut)
                item.mediaEndUs = mediaCut
                t.addAudio(second)
            }
            else -> return -1
        }
        update(t)
        return newId
    }

    /**
     * Trims an item to [startUs]..[endUs] of the timeline. A video or sound plays the matching part
     * of its file (never before its start or past its end); a picture or a layer just lasts that
     * long. An item is never shorter than [MIN_LENGTH_US]. The main track is laid out again.
     */
    fun trim(id: Int, startUs: Long, endUs: Long) {
        val t = timeline
        val item = findItem(id) ?: return
        val end = max(endUs, startUs + MIN_LENGTH_US)
        when (item) {
            is VideoTimelineItem -> {
                val mediaStart = (item.mediaStartUs + ((startUs - item.startUs) * item.speed).roundToLong()).coerceIn(0L, item.sourceDurationUs - 1)
                val mediaEnd = (mediaStart + ((end - startUs) * item.speed).roundToLong()).coerceIn(mediaStart + 1, item.sourceDurationUs)
                item.mediaStartUs = mediaStart
                item.mediaEndUs = mediaEnd
                item.startUs = startUs
            }
            is AudioTimelineItem -> {
                val mediaStart = (item.mediaStartUs + (startUs - item.startUs)).coerceIn(0L, item.mediaDuration - 1)
                item.mediaStartUs = mediaStart
                item.mediaEndUs = (mediaStart + (end - startUs)).coerceIn(mediaStart + 1, item.mediaDuration)
                item.startUs = startUs
            }
            else -> {
                item.start = startUs
                item.end = end
            }
        }
        update(t)
    }

    /** Changes a video's speed (0.1x to 10x): its trimmed media plays in its length divided by the speed. */
    fun setSpeed(id: Int, speed: Float) {
        val item = findItem(id) as? VideoTimelineItem ?: return
        item.speed = speed.coerceIn(MIN_SPEED, MAX_SPEED)
        update(timeline)
    }

    /** Sets a video's or a sound's volume (0 to 1). */
    fun setVolume(id: Int, volume: Float) {
        when (val item = findItem(id)) {
            is VideoTimelineItem -> {
                item.volume = volume.coerceIn(0f, 1f)
                item.audioTrack?.volume = item.volume
            }
            is AudioTimelineItem -> item.volume = volume.coerceIn(0f, 1f)
            else -> return
        }
        update(timeline)
    }

    /** Sets a layer's opacity (0 to 1). */
    fun setOpacity(id: Int, opacity: Float) {
        val item = findItem(id) as? Layer ?: return
        item.opacity = opacity.coerceIn(0f, 1f)
        update(timeline)
    }

    /** Sets the filter (a colour lookup table at an intensity) of a picture or a video; null removes it. */
    fun setFilter(id: Int, filter: LutData?) {
        when (val item = findItem(id)) {
            is VideoTimelineItem -> item.lutData = filter
            is ImageTimelineItem -> item.lutData = filter
            is ImageOverlayTimelineItem -> item.lutData = filter
            else -> return
        }
        update(timeline)
    }

    /** Sets a picture's or video's adjustments (exposure, contrast, ...). */
    fun setAdjustments(id: Int, adjustment: Adjustment) {
        val target = when (val item = findItem(id)) {
            is VideoTimelineItem -> item.adjustments
            is ImageTimelineItem -> item.adjustments
            is ImageOverlayTimelineItem -> item.adjustments
            else -> return
        }
        target.exposure = adjustment.exposure
        target.contrast = adjustment.contrast
        target.brightness = adjustment.brightness
        target.saturation = adjustment.saturation
        target.hue = adjustment.hue
        target.vibrance = adjustment.vibrance
        update(timeline)
    }

    /** The transform tool: turns an item a quarter to the right or left, mirrors it, or scales it. */
    fun transform(id: Int, action: TransformAction) {
        val item = findItem(id) ?: return
        val position = positionOf(item) ?: return
        when (action) {
            TransformAction.ROTATE_RIGHT -> position.rotation = (position.rotation + 90f) % 360f
            TransformAction.ROTATE_LEFT -> position.rotation = (position.rotation + 270f) % 360f
            TransformAction.FLIP_HORIZONTAL -> position.flip = flipped(position.flip, horizontal = true)
            TransformAction.FLIP_VERTICAL -> position.flip = flipped(position.flip, horizontal = false)
            TransformAction.FIT -> position.scale = 1f
            TransformAction.FILL -> position.scale = fillScale(item)
        }
        update(timeline)
    }

    private fun flipped(flip: FlipMode, horizontal: Boolean): FlipMode {
        val h = flip == FlipMode.H || flip == FlipMode.HV
        val v = flip == FlipMode.V || flip == FlipMode.HV
        val nh = if (horizontal) !h else h
        val nv = if (horizontal) v else !v
        return when {
            nh && nv -> FlipMode.HV
            nh -> FlipMode.H
            nv -> FlipMode.V
            else -> FlipMode.NONE
        }
    }

    /** The scale at which an item fitted in the frame covers it. */
    private fun fillScale(item: TimedItem): Float {
        val (w, h) = sizeOf(item) ?: return 1f
        if (w <= 0 || h <= 0) return 1f
        val frameRatio = canvasHeight() / CANVAS_WIDTH
        val itemRatio = h.toFloat() / w
        return if (itemRatio > frameRatio) itemRatio / frameRatio else frameRatio / itemRatio
    }

    private fun sizeOf(item: TimedItem): Pair<Int, Int>? = when (item) {
        is VideoTimelineItem -> item.getWidth() to item.getHeight()
        is ImageTimelineItem -> item.width to item.height
        is ImageOverlayTimelineItem -> item.width to item.height
        is TextTimelineItem -> item.width to item.height
        else -> null
    }

    fun positionOf(item: TimedItem): Position? = when (item) {
        is VideoTimelineItem -> item.position
        is ImageTimelineItem -> item.position
        is TemplateTimelineItem -> item.position
        is Layer -> item.position
        else -> null
    }

    /** Moves a layer to [x], [y] of the frame (its centre), at [scale] and [rotation]. */
    fun place(id: Int, x: Float, y: Float, scale: Float, rotation: Float) {
        val position = findItem(id)?.let { positionOf(it) } ?: return
        position.marginLeftFromCenter = x
        position.marginTopFromCenter = y
        position.scale = scale
        position.rotation = rotation
        update(timeline)
    }

    /** The align tool: puts a layer at the frame's left, centre or right edge, or top, middle or bottom. */
    fun align(id: Int, horizontal: Alignment?, vertical: Alignment?) {
        val item = findItem(id) ?: return
        val position = positionOf(item) ?: return
        val (w, h) = sizeOf(item) ?: return
        val halfW = w * position.scale / 2f
        val halfH = h * position.scale / 2f
        when (horizontal) {
            Alignment.LEFT -> position.marginLeftFromCenter = halfW
            Alignment.CENTER -> position.marginLeftFromCenter = CANVAS_WIDTH / 2f
            Alignment.RIGHT -> position.marginLeftFromCenter = CANVAS_WIDTH - halfW
            null -> Unit
        }
        when (vertical) {
            Alignment.LEFT -> position.marginTopFromCenter = halfH
            Alignment.CENTER -> position.marginTopFromCenter = canvasHeight() / 2f
            Alignment.RIGHT -> position.marginTopFromCenter = canvasHeight() - halfH
            null -> Unit
        }
        update(timeline)
    }

    /** Changes a text: its words, colour (#AARRGGBB), font, alignment or size; what is null stays. */
    fun editText(id: Int, text: String? = null, color: String? = null, fontName: String? = null, fontPath: String? = null, alignment: Alignment? = null, size: Int? = null) {
        val item = timeline.textItems.firstOrNull { it.id == id } ?: return
        val style = item.style
        val updated = item.copy(
            text = text ?: item.text,
            style = style.copy(
                color = color ?: style.color,
                fontName = fontName ?: style.fontName,
                fontPath = fontPath ?: style.fontPath,
                textAlignment = alignment ?: style.textAlignment,
                size = size ?: style.size,
            ),
        )
        timeline.textItems[timeline.textItems.indexOf(item)] = updated
        update(timeline)
    }

    /** The motion tool: how a layer comes in, goes out, and moves while it shows. */
    fun setMotion(id: Int, inMotion: MotionItem?, outMotion: MotionItem?, loopMotion: MotionItem?) {
        val t = timeline
        val text = t.textItems.firstOrNull { it.id == id }
        if (text != null) {
            val motion = text.motion
            t.textItems[t.textItems.indexOf(text)] = text.copy(motion = OverlayMotion(inMotion ?: motion.inMotionType, outMotion ?: motion.outMotionType, loopMotion ?: motion.loopMotionType))
            update(t)
            return
        }
        val overlay = t.overlays.firstOrNull { it.id == id } ?: return
        val motion = overlay.motion
        t.overlays[t.overlays.indexOf(overlay)] = overlay.copy(motion = OverlayMotion(inMotion ?: motion.inMotionType, outMotion ?: motion.outMotionType, loopMotion ?: motion.loopMotionType))
        update(t)
    }

    /**
     * Sets the transition between two main-track neighbours: its kind and length (at most half the
     * shorter of the two items; None has no length). The items after it move so that the two
     * overlap by it.
     */
    fun setTransition(id: Int, type: TransitionType, duration: Duration, notify: Boolean) {
        val t = timeline
        val transition = t.transitions.firstOrNull { it.id == id } ?: return
        val first = t.mainItems().firstOrNull { it.id == transition.startTimelineId }
        val second = t.mainItems().firstOrNull { it.id == transition.endTimelineId }
        val longest = if (first != null && second != null) min(first.end - first.start, second.end - second.start) / 2 else 0L
        val length = if (type == TransitionType.None) 0L else min(duration.inWholeMicroseconds, longest)
        transition.transitionType = type
        transition.start = (first?.end ?: transition.start) - length
        transition.end = first?.end ?: transition.end
        update(t)
        if (notify) notifyChanged()
    }

    /** Removes an item (a main-track item's neighbours then meet). */
    fun removeItem(id: Int) {
        if (removeById(timeline, id)) update(timeline)
    }

    /**
     * Puts a copy of an item right after it: on the main track the items after it move; a layer's
     * copy is cut to the main track's end and goes on top of the layers.
     */
    fun duplicate(id: Int): Int {
        val t = timeline
        val item = findItem(id) ?: return -1
        val newId = TimeItemFactory.nextId()
        val length = item.end - item.start
        when (item) {
            is VideoTimelineItem -> {
                t.mainItems().filter { it.start > item.start }.forEach { moveTo(it, it.start + length) }
                val copy = VideoTimelineItem(
                    newId, item.uri, item.end, item.mediaStartUs, item.mediaEndUs, item.sourceDurationUs, item.format, item.decoderId, item.source,
                    item.adjustments.copy(), item.position.copy(), item.getWidth(), item.getHeight(), item.lutData?.copy(), item.audioTrack,
                    item.textureId, item.audioSampleData, item.maxDuration, item.aiContext,
                ).also { it.speed = item.speed; it.volume = item.volume }
                t.addItem(copy)
            }
            is ImageTimelineItem -> {
                t.mainItems().filter { it.start > item.start }.forEach { moveTo(it, it.start + length) }
                t.addItem(item.clone().copy(id = newId, startUs = item.endUs, endUs = item.endUs + length))
            }
            is TextTimelineItem -> t.addText(item.clone().copy(id = newId, startUs = item.endUs, endUs = item.endUs + length, zIndex = nextLayerIndex()))
            is ImageOverlayTimelineItem -> t.addLayer(item.clone().copy(id = newId, startUs = item.endUs, endUs = item.endUs + length, zIndex = nextLayerIndex()))
            is AudioTimelineItem -> t.addAudio(item.copy(id = newId, startUs = item.end))
            else -> return -1
        }
        update(t)
        return newId
    }

    /**
     * Moves a layer one step up (or down) among the layers it overlaps in time: it swaps its place
     * with the nearest one above (or below) it.
     */
    fun moveLayer(id: Int, up: Boolean) {
        val t = timeline
        val layers = t.layerItems().filterIsInstance<Layer>()
        val layer = layers.firstOrNull { it.id == id } ?: return
        val overlapping = layers.filter { it.id != id && it.start < layer.end && layer.start < it.end }
        val other = if (up) overlapping.filter { it.layerIndex > layer.layerIndex }.minByOrNull { it.layerIndex }
        else overlapping.filter { it.layerIndex < layer.layerIndex }.maxByOrNull { it.layerIndex }
        other ?: return
        replaceLayer(t, layer.withLayerIndex(other.layerIndex))
        replaceLayer(t, other.withLayerIndex(layer.layerIndex))
        update(t)
    }

    private fun replaceLayer(t: Timeline, layer: Layer) {
        when (layer) {
            is TextTimelineItem -> t.textItems.replaceAll { if (it.id == layer.id) layer else it }
            is ImageOverlayTimelineItem -> t.overlays.replaceAll { if (it.id == layer.id) layer else it }
        }
    }

    /** The transform tool's actions. */
    enum class TransformAction { ROTATE_RIGHT, ROTATE_LEFT, FLIP_HORIZONTAL, FLIP_VERTICAL, FIT, FILL }

    companion object {
        /** The frame's width in the units items are placed in. */
        const val CANVAS_WIDTH = 1080f

        /** How long a picture lasts when added, and a text. */
        const val IMAGE_DURATION_US = 3_000_000L
        const val TEXT_DURATION_US = 3_000_000L

        /** No item gets shorter than a tenth of a second. */
        const val MIN_LENGTH_US = 100_000L

        const val MIN_SPEED = 0.1f
        const val MAX_SPEED = 10f

        const val DEFAULT_TEXT_SIZE = 48
    }
}
