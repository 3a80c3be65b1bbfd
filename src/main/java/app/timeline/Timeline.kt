/*
 * Holds one project's content as separate lists per item kind (main-track videos, images and
 * templates, audio, transitions, and layers for overlays, texts and animated items), and rebuilds
 * combined views from those lists on every read. `items` is the main track, sorted by start time.
 * Adding a main-track item calls rebuildTransitions, which keeps transitions in step with which
 * items are now neighbours. Other readers merge the lists into playable tracks, UI layer models,
 * progress sections and lookups by AI project id. The companion's fade, motion and overlap helpers
 * read only their arguments and never touch timeline state.
 */
package app.timeline

import android.net.Uri
import app.editor2.FadeType
import app.animation.MotionType
import app.transition.TransitionType
import timber.log.Timber
import app.ui.util.triangleWave
import app.editor2.AudioType as AudioDataType
import java.io.Serializable
import kotlin.math.min
import kotlin.math.sin
import kotlin.time.Duration
import kotlin.time.Duration.Companion.microseconds
import kotlin.time.Duration.Companion.seconds
import app.project.sync2.TimelineItem
import editor.Asset
import editor.Section
import editor.SectionType

/**
 * origin is kept and also used as the first value of endUs; no method in this class changes endUs
 * afterwards.
 */
class Timeline(val origin: Long) : Serializable {
    var name: String? = null
    var info: ItemInfo? = null

    var projectId: Long? = null
    /**
     * -1L is the starting value, and copy carries whatever value is current into the new timeline.
     */
    var selectedId: Long = -1L
    var endUs: Long = origin
    val videoItems = arrayListOf<VideoTimelineItem>()
    val imageItems = arrayListOf<ImageTimelineItem>()
    val audioItems = arrayListOf<AudioTimelineItem>()
    val transitions = arrayListOf<TransitionTimelineItem>()

    val overlays = arrayListOf<ImageOverlayTimelineItem>()
    val textItems = arrayListOf<TextTimelineItem>()
    val animatedItems = arrayListOf<AnimatedTimelineItem>()

    val templateItems = arrayListOf<TemplateTimelineItem>()

    var ratioInfo: ItemInfo = Ratio1To1()

    val clipMode: List<Any> = emptyList()

    /**
     * Only videos, images and templates are accepted; any other TimedItem returns early, so it is
     * not stored and transitions are not rebuilt.
     */
    fun addItem(item: TimedItem) {
        when (item) {
            is VideoTimelineItem -> videoItems.add(item)
            is ImageTimelineItem -> imageItems.add(item)
            is TemplateTimelineItem -> templateItems.add(item)
            else -> return
        }
        // Rebuilding after each add keeps transitions tied to the new neighbour order. For
        // example, inserting an image between two touching videos drops the videos' transition and
        // adds one on each side where ends meet.
        rebuildTransitions()
    }

    /**
     * Kinds not matched here are ignored without error, and layers are kept in insertion order
     * with no sorting.
     */
    fun addLayer(item: Layer) {
        when (item) {
            is ImageOverlayTimelineItem -> overlays.add(item)
            is TextTimelineItem -> textItems.add(item)
            is AnimatedTimelineItem -> animatedItems.add(item)
        }
    }

    /**
     * audioItems stays ordered by start after every insert; sortBy is stable, so clips with equal
     * starts keep their insertion order.
     */
    fun addAudio(item: AudioTimelineItem) {
        audioItems.add(item)
        audioItems.sortBy { it.start }
        if (audioItems.size > 1) {
            audioItems.sortBy { it.start }
        }
    }

    fun rebuildTransitions() {
        // Drop transitions between items that are no longer neighbours
        val adjacentPairs = items.zipWithNext { prev, next -> prev.id to next.id }.toSet()
        // A transition survives only if its exact (start id, end id) pair is still adjacent in
        // start order; reversed or separated pairs are removed.
        transitions.removeAll { (it.startTimelineId to it.endTimelineId) !in adjacentPairs }

        // Neighbour pairs come from items, which is sorted by start, so each pair is an item and
        // the one that follows it.
        val previous = items.zipWithNext()
        // A pair counts as missing when no transition joins those two ids; when there are no
        // transitions at all, every pair is missing.
        val missing = previous.filter { (prev,next) ->
            if (transitions.isNotEmpty())
                transitions.none { it.startTimelineId == prev.id && it.endTimelineId == next.id }
            else true
        }

        missing.forEach { (prev,next) ->
            if (prev.end == next.start) {
                // New transitions are appended at the end, so the list is not kept in time order.
                transitions +=
                    TransitionTimelineItem(
                        id = TimeItemFactory.nextId(),
                        startTimelineId = prev.id,
                        endTimelineId = next.id,
                        startUs = prev.end - 0.seconds.inWholeMicroseconds,
                        endUs = prev.end + 0.seconds.inWholeMicroseconds,
                        transitionType = TransitionType.None)
            }
        }
    }

    /**
     * Builds new lists filled through each item's own clone or copy; name, info and projectId are
     * assigned directly to the new timeline.
     */
    fun copy(): Timeline {
        val newTimeline = Timeline(origin)
        newTimeline.selectedId = selectedId
        newTimeline.projectId = projectId
        newTimeline.name = name
        // The copy receives ratioInfo.parent rather than ratioInfo itself.
        newTimeline.ratioInfo = ratioInfo.parent
        newTimeline.info = info

        videoItems.forEach { item -> newTimeline.videoItems.add(item.clone()) }
        imageItems.forEach { item -> newTimeline.imageItems.add(item.clone()) }
        audioItems.forEach { item -> newTimeline.audioItems.add(item.copy()) }
        // Each transition is rebuilt field by field with the same id, so its start and end ids
        // still match the copied items.
        transitions.forEach { item ->
            val rt = TransitionTimelineItem(
                startUs = item.startUs,
                endUs = item.endUs,
                id = item.id,
                startTimelineId = item.startTimelineId,
                endTimelineId = item.endTimelineId,
                transitionType = item.transitionType
            )
            newTimeline.transitions.add(rt)
        }

        overlays.forEach { item -> newTimeline.overlays.add(item.clone()) }
        textItems.forEach { item -> newTimeline.textItems.add(item.clone()) }
        animatedItems.forEach { item -> newTimeline.animatedItems.add(item.clone()) }

        templateItems.forEach { item -> newTimeline.templateItems.add(item.clone()) }
        return newTimeline
    }

    /**
     * Equality looks only at allItems, ignoring order: the counts must match, and each item here
     * must be found in the other. Name, ids and ratio are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Timeline
        if (allItems.count() != other.allItems.count()) return false
        allItems.forEach {
            if (!other.allItems.contains(it)) return false
        }
        return true
    }

    override fun hashCode(): Int {
        // equals compares items regardless of order or repeats, so only the item count is hashed.
        return allItems.count()
    }

    /**
     * Recomputed as a new list on every access. The sort is stable, so items with equal starts
     * keep video, then image, then template order.
     */
    val items: List<TimelineItem>
        get() = (videoItems + imageItems + templateItems).sortedBy { it.start }

    /**
     * Concatenated in a fixed kind order and not sorted; unlike items, it also includes audio,
     * transitions and layers.
     */
    val allItems: List<TimedItem>
        get() = videoItems + audioItems + transitions + textItems + animatedItems + overlays + imageItems + templateItems

    /**
     * Videos and audio are always included; templates are added only once their renderingState is
     * Ready.
     */
    fun playableItems(): List<MediaTrack> {
        val allItems = videoItems + audioItems
        return allItems + templateItems.filter { it.renderingState == LoadState.Ready }
    }

    fun playableItemsAt(timeUs: Long): List<MediaTrack> {
        // Both bounds are inclusive, so at time t a clip ending at t and the next clip starting at
        // t are both returned.
        return playableItems().filter { it.start <= timeUs && timeUs <= it.end }
    }

    fun mediaItems(): List<TimedItem> {
        return (videoItems + imageItems + overlays + animatedItems + templateItems)
    }

    fun surfaceItems(): List<QuadSurface> {
        // Returns whichever stored items implement QuadSurface, in allItems order.
        return allItems.filterIsInstance<QuadSurface>()
    }

    fun itemsWithAiContext(): List<TimedItem> {
        val videos = videoItems.filter { (it.aiContext != null) }
        val images = imageItems.filter { (it.aiContext != null) }
        return videos + images
    }

    /**
     * Items missing an aiContext, a status or a projectInfo are skipped. If two videos share a
     * projectId, toMap keeps the later one in list order.
     */
    fun videoItemsByProjectId(): Map<Long?, VideoTimelineItem> {
        return videoItems.map { item ->
            item.aiContext?.status?.projectInfo()?.let {
                Pair(it.projectId, item)
            }
        }.filterNotNull().toMap()
    }

    /**
     * Builds the same lookup as videoItemsByProjectId, but over images.
     */
    fun imageItemsByProjectId(): Map<Long?, ImageTimelineItem> {
        return imageItems.map { item ->
            item.aiContext?.status?.projectInfo()?.let {
                Pair(it.projectId, item)
            }
        }.filterNotNull().toMap()
    }

    /**
     * Builds one UI model per audio or layer item, in audioAndLayerItems order. `info` describes
     * how the row is labelled, and `content` gives its source.
     */
    fun itemImages(audioData: Map<Int, List<TTSAudioData>>): List<LayerItemUiModel> {
        return audioAndLayerItems().map { layer ->
            val info = when (layer) {
                is AudioTimelineItem -> {
                    when (layer.audioType) {
                        // A TTS clip with no ttsData or text still gets a TextContent2, holding an
                        // empty string.
                        AudioDataType.TTS -> layer.ttsData?.text?.let { TextContent2(it) } ?: TextContent2("")
                        // The flag separates music (true) from voiceover (false); both carry the
                        // clip name.
                        AudioDataType.MUSIC -> NamedFlag(layer.name, true)
                        AudioDataType.VOICEOVER -> NamedFlag(layer.name, false)
                    }
                }

                is AnimatedTimelineItem -> BitmapSnapshot(layer.thumbnail)
                is ImageOverlayTimelineItem -> BitmapFrame(layer.thumbnail)
                is TextTimelineItem -> TextContent(layer.text)
                else -> throw IllegalArgumentException("Unknown layer type")
            }

            // maximumDuration is the buffered position for media tracks and the main track's last
            // end for other items. zIndex falls back to 0 for non-surfaces. audioData is looked up
            // by layer id, with an empty list when absent.
            LayerItemUiModel(
                id = layer.id,
                type = info,
                content = when (layer) {
                    is AudioTimelineItem -> when (layer.audioType) {
                        AudioDataType.MUSIC -> VideoSource2(layer.uri)
                        AudioDataType.VOICEOVER -> VideoSource2(layer.uri)
                        // TTS clips wrap their uri in ImageSource2, while music and voiceover use
                        // VideoSource2.
                        AudioDataType.TTS -> ImageSource2(layer.uri)
                    }
                    is AnimatedTimelineItem -> ImageItem(Uri.EMPTY)
                    is ImageOverlayTimelineItem -> ImageItem(Uri.EMPTY)
                    is TextTimelineItem -> TextItem(layer.text)
                    else -> throw IllegalArgumentException("Unknown layer type")
                },
                minimumDuration = 0.1.seconds,
                maximumDuration = if (layer is MediaTrack) layer.getBufferedPositionUs().microseconds else maxEnd().microseconds,
                start = layer.start.microseconds,
                end = layer.end.microseconds,
                zIndex = (layer as? QuadSurface)?.layerIndex ?: 0,
                track = if (layer is MediaTrack) {
                    // Only MediaTrack layers report their source start and end times; all other
                    // items get a null track.
                    TrackTime(
                        layer.getStartTime().microseconds, layer.getEndTime().microseconds)
                } else {
                    null
                },
                audioData = audioData[layer.id] ?: emptyList()
            )
        }
    }

    fun layerItems(): List<TimedItem> {
        return (textItems + overlays + animatedItems)
    }

    override fun toString(): String {
        return allItems.joinToString("\n")
    }

    fun validate(): Boolean {
        // all stops at the first invalid item, so later items are neither checked nor logged.
        return allItems.all { item ->
            val valid = item.isValid()
            Timber.d("ValidateTimelineItem item isValid:$valid Item: $item ")
            valid
        }
    }

    fun deleteLayer(id: Int) {
        // The kind of the first Layer with this id, in allItems order, picks the list, and every
        // entry in that list with the id is removed. An unknown id, or a kind not listed below,
        // leaves the timeline unchanged.
        val layer = allItems.filter { it is Layer }.firstOrNull { (it as Layer).id == id }
        when (layer) {
            is TextTimelineItem -> textItems.removeIf { it.id == id }
            is AnimatedTimelineItem -> animatedItems.removeIf { it.id == id }
            is ImageOverlayTimelineItem -> overlays.removeIf { it.id == id }
            else -> return
        }
    }

    fun maxEnd(): Long {
        // Looks only at main-track items and returns 0L when the track is empty.
        return items.maxOfOrNull { it.end } ?: 0L
    }

    fun audioAndLayerItems(): List<TimedItem> {
        return audioItems + overlays + textItems + animatedItems
    }

    fun transitionDuration(item: TimelineItem): Duration {
        // The entry transition is the first one whose end id is this item; an item with no such
        // transition gets zero.
        return transitions.find { it.endTimelineId == item.id }?.spanDuration ?: 0.seconds
    }

    fun exitTransitionDuration(item: TimelineItem): Duration {
        // The exit transition is the first one starting at this item, with zero when none exists.
        return transitions.find { it.startTimelineId == item.id }?.spanDuration ?: 0.seconds
    }

    /** The main track's items, by start (the editor's name for [items]). */
    fun mainItems(): List<TimelineItem> = items

    /** The editor's names for the main track's pictures, videos and scenes (template items). */
    val images: ArrayList<ImageTimelineItem> get() = imageItems

    val videos: ArrayList<VideoTimelineItem> get() = videoItems

    val scenes: ArrayList<TemplateTimelineItem> get() = templateItems

    /** The tool panels' name for the pictures over the main track. */
    val imageOverlays: ArrayList<ImageOverlayTimelineItem> get() = overlays

    /**
     * Items shown only while a picture is dragged onto the main track (the drag's preview); they
     * are dropped before the timeline is laid out again.
     */
    val previewItems = arrayListOf<TimelineItem>()

    /** The main track's videos and pictures (the adjust tool's clips). */
    val clips: List<Clip> get() = videoItems + imageItems

    /** Adds a text layer. */
    fun addText(item: TextTimelineItem) = addLayer(item)

    /** The template items (intro, outro, scene) by their kind and template (the export options read them). */
    val sceneList: List<TemplateScene> get() = templateItems.map(::TemplateScene)

    /** The layers over the main track: texts, pictures and stickers. */
    val layers: List<Layer> get() = layerItems().filterIsInstance<Layer>()

    /**
     * The main track's stretches whose progress the canvas shows: each template (its render) and
     * each picture or video made by the AI generator (its generation).
     */
    val sections: List<Section>
        get() = items.mapNotNull { item ->
            val start = item.start.microseconds
            val end = item.end.microseconds
            // Templates always yield a section carrying their own renderingState. Videos and
            // images yield one only with an aiContext, and those sections are always marked Ready.
            when (item) {
                is TemplateTimelineItem -> Section(start, end, null, SectionType.Template, item.renderingState, item.templateType, item.screenId, item.templateProjectId)
                is VideoTimelineItem -> item.aiContext?.let { Section(start, end, Asset(it.status), SectionType.Media, LoadState.Ready, null, null, it.projectId) }
                is ImageTimelineItem -> item.aiContext?.let { Section(start, end, Asset(it.status), SectionType.Media, LoadState.Ready, null, null, it.projectId) }
                else -> null
            }
        }

    companion object {
        /**
         * Scales alpha by how far timestamp sits from start (fade in), from end (fade out) or from
         * the nearer edge (fade in and out). Other fade types return alpha unchanged.
         */
        fun fadeAlpha(
            fadeType: FadeType,
            start: Long,
            end: Long,
            duration: Long,
            alpha: Float,
            timestamp: Long
        ): Float {
            // Fades last at most three seconds (in microseconds)
            val fadeDuration = min(duration, 3_000_000L)
            // half is also capped at three seconds. For clips shorter than six seconds, the
            // in-and-out ramps meet in the middle.
            val half = min(duration / 2, 3_000_000L)
            val relativeTime = timestamp - start
            // endTime is the time left until the clip ends; it shrinks to 0 at end.
            val endTime = end - timestamp

            val fadeAlpha = when (fadeType) {
                FadeType.FadeIn -> {
                    // For duration 4_000_000, fadeDuration is 3_000_000, so at relativeTime
                    // 1_500_000 the result is alpha * 0.5.
                    if (relativeTime >= fadeDuration) {
                        alpha
                    } else {
                        (relativeTime * alpha) / fadeDuration
                    }
                }

                FadeType.FadeOut -> {
                    if (endTime >= fadeDuration) {
                        alpha
                    } else {
                        (endTime * alpha) / fadeDuration
                    }
                }

                FadeType.FadeInOut -> {
                    val f = when {
                        // With duration 4_000_000, half is 2_000_000: at relativeTime 500_000 the
                        // result is 0.25 * alpha, and between the two ramps alpha is returned
                        // directly.
                        relativeTime < half -> relativeTime
                        endTime < half -> {
                            endTime
                        }

                        else -> return alpha
                    }
                    (f * alpha) / half
                }

                else -> alpha
            }
            return fadeAlpha
        }

        fun transformOf(layer: Layer, time: Long): TransformParams {
            // Layers shorter than 0.2 s always get the default TransformParams, whatever motion
            // they have set.
            if (layer.duration < 200_000L) return TransformParams()

            val inType = layer.dimensions.inMotionType.motionType
            val outType = layer.dimensions.outMotionType.motionType
            val midType = layer.dimensions.loopMotionType.motionType
            val hasIn = inType != MotionType.None
            val hasOut = outType != MotionType.None
            val hasMid = midType != MotionType.None

            val inDuration = if (hasIn) layer.dimensions.inMotionType.durationUs else 0L
            val outDuration = if (hasOut) layer.dimensions.outMotionType.durationUs else 0L
            // staticDuration is the middle stretch left after the intro and outro are taken from
            // the layer's length.
            val staticDuration = (layer.duration - inDuration - outDuration)
            val staticWaveLength = layer.dimensions.loopMotionType.durationUs

            val clipTime = time - layer.start
            // Both boundaries are inclusive, so at clipTime == inDuration the intro branch still
            // runs, with progress 1.
            val isInAnimation = clipTime <= inDuration
            val isOutAnimation = clipTime >= layer.duration - outDuration
            val isStationaryAnimation = clipTime > inDuration && clipTime < (layer.duration - outDuration)

            // Branches are keyed by the declaration order of MotionType
            if (hasIn && isInAnimation) {
                // progress rises from 0 to 1 over the intro. For example, inDuration 500_000 and
                // clipTime 250_000 give 0.5, so case 2 returns TransformParams(0.5f, 0.5f).
                val progress = clipTime.toFloat() / inDuration
                return when (inType.ordinal) {
                    1 -> TransformParams(progress)
                    2 -> TransformParams(progress, progress)
                    3 -> TransformParams(progress, 2.0f - progress)
                    4 -> TransformParams(progress, progress, progress * 360)
                    5 -> TransformParams(progress, progress, -progress * 360)
                    6 -> TransformParams(progress, offsetY = progress - 1)
                    7 -> TransformParams(progress, offsetY = 1 - progress)
                    8 -> TransformParams(progress, offsetX = progress - 1)
                    9 -> TransformParams(progress, offsetX = 1 - progress)
                    else -> TransformParams()
                }
            }
            // The outro is checked only after the intro, so where the two windows overlap on a
            // short layer, the intro wins.
            if (hasOut && isOutAnimation) {
                // Outro progress falls from 1 to 0 as clipTime reaches layer.duration. The cases
                // mirror the intro, so 2 and 3 are swapped relative to it.
                val progress = (layer.duration - clipTime).toFloat() / outDuration
                return when (outType.ordinal) {
                    1 -> TransformParams(progress)
                    2 -> TransformParams(progress, 2.0f - progress)
                    3 -> TransformParams(progress, progress)
                    4 -> TransformParams(progress, progress, -progress * 360)
                    5 -> TransformParams(progress, progress, progress * 360)
                    6 -> TransformParams(progress, offsetY = 1 - progress)
                    7 -> TransformParams(progress, offsetY = progress - 1)
                    8 -> TransformParams(progress, offsetX = 1 - progress)
                    9 -> TransformParams(progress, offsetX = progress - 1)
                    else -> TransformParams()
                }
            }
            if (hasMid && isStationaryAnimation) {
                // period is the middle stretch divided by the loop's durationUs. For
                // staticDuration 2_000_000 and a loop of 500_000, period is 4.0.
                val period = staticDuration.toFloat() / staticWaveLength
                // The elapsed middle time in microseconds is taken modulo period and then divided
                // by it. With period 4.0 and 6 µs elapsed, 6 % 4 = 2, giving 0.5.
                val localsProgress = (clipTime - inDuration) % period / period
                return when (midType.ordinal) {
                    10 -> TransformParams(scaleX = 1 + triangleWave(localsProgress) / 2.0f)
                    // sin goes from 0 to 1 and back to 0 as progress runs from 0 to 1, so scaleX
                    // moves from 1.0 up to 1.3 and back.
                    11 -> TransformParams(scaleX = sin(localsProgress * Math.PI).toFloat() * 0.3f + 1.0f)
                    12 -> {
                        // alpha falls from 1 to 0 over the first half of the cycle and rises back
                        // to 1 over the second; at 0.25 it is 0.5.
                        val alpha = if (localsProgress <= 0.5f) 1f - localsProgress / 0.5f else (localsProgress - 0.5f) / 0.5f
                        TransformParams(alpha = alpha)
                    }
                    13 -> TransformParams(rotation = triangleWave(localsProgress) * 10)
                    14 -> TransformParams()
                    15 -> TransformParams(offsetY = -triangleWave(localsProgress) / 4.0f)
                    else -> TransformParams()
                }
            }
            // Reached when no active window has a motion set, for example the middle of a layer
            // with no loop motion.
            return TransformParams()
        }


        /**
         * Treats both ranges as closed, so touching counts as overlapping: item 0..10 and other
         * 10..20 match. The item itself is returned too if it is in otherItems.
         */
        fun itemsOverlapping(item: Layer, otherItems: ArrayList<Layer>): List<Layer> {
            val l0 = item.start
            val  r0 = item.end
            return otherItems.filter { other: Layer ->
                val l = other.start in l0..r0
                // Testing both directions covers every intersection: the other starts inside the
                // item, or the item starts inside the other.
                val r = l0 in other.start..other.end
                l || r
            }
        }
    }
}
