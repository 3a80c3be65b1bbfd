/*
 * Converts between the editor's in-memory Timeline and the ProjectDto form the backend stores, and
 * moves that form over RalteTroApi. save builds a ProjectDto with toDto, writes it to JSON text
 * with Moshi and parses that text into a kotlinx JsonObject for the request body. load and project
 * fetch the stored JsonObject through data, check for a "timeline" key, decode it with Moshi
 * through project, and load then rebuilds a Timeline with fromDto. Network work runs on
 * Dispatchers.IO, and every caught failure is logged and returned as null or false. fromDto gives
 * each item a fresh id and keeps a map from the stored ids so that transitions can be attached to
 * their items again.
 */
package redwood

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.animation.MotionType
import app.editor2.AudioType
import app.editor2.FadeType
import app.editor2.MediaType2
import app.project.delete.RalteTroApi
import app.timeline.Adjustment
import app.timeline.AudioTimelineItem
import app.timeline.FlipMode
import app.timeline.ImageOverlayTimelineItem
import app.timeline.ImageTimelineItem
import app.timeline.LutData
import app.timeline.MotionItem
import app.timeline.OverlayMotion
import app.timeline.Position
import app.timeline.Ratio16To9
import app.timeline.Ratio1To1
import app.timeline.Ratio3To4
import app.timeline.Ratio4To3
import app.timeline.Ratio4To5
import app.timeline.Ratio9To16
import app.timeline.TextStyle
import app.timeline.TextTimelineItem
import app.timeline.TimeItemFactory
import app.timeline.Timeline
import app.timeline.TransitionTimelineItem
import app.timeline.VideoTimelineItem
import app.transition.TransitionType
import com.lanrovo.core.network.raltetro.request.CreateProjectRequestBody
import com.lanrovo.redwood.project.AudioDto
import com.lanrovo.redwood.project.AudioSourceDto
import com.lanrovo.redwood.project.CanvasDto
import com.lanrovo.redwood.project.FilterDto
import com.lanrovo.redwood.project.FrameAdjustmentsDto
import com.lanrovo.redwood.project.ImageDto
import com.lanrovo.redwood.project.ImageSource
import com.lanrovo.redwood.project.MediaDto
import com.lanrovo.redwood.project.MotionItemDto
import com.lanrovo.redwood.project.OverlayDto
import com.lanrovo.redwood.project.OverlayMotionDto
import com.lanrovo.redwood.project.OverlaySourceDto
import com.lanrovo.redwood.project.ProjectDto
import com.lanrovo.redwood.project.TextDto
import com.lanrovo.redwood.project.TimelineDto
import com.lanrovo.redwood.project.TransformDto
import com.lanrovo.redwood.project.TransitionDto
import com.lanrovo.redwood.project.VideoAudio
import com.lanrovo.redwood.project.VideoDto
import com.lanrovo.redwood.project.VideoSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import json.JsonFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import timber.log.Timber
import kotlin.math.PI
import kotlin.math.roundToLong

/**
 * The Redwood editor's projects on the backend (RalteTroApi, the video projects): a new project is
 * made from a name (POST video-projects, which gives its id); its data (video-projects-data) holds
 * the editor's project in the editor's own format (ProjectDto, as the app writes a project's
 * data.json: its canvas, main-track media, texts, overlays, sounds and transitions), sent whole on
 * each save and read back to open the project again and to list it (My videos, this device's tab).
 */
class RedwoodProjectRepository(
    private val context: Context,
    private val api: RalteTroApi,
    moshi: Moshi,
) {
    /**
     * This one adapter serializes in both directions; the reified adapter<T>() extension needs the
     * opt-in.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val projectAdapter = moshi.adapter<ProjectDto>()

    /** Makes a project on the backend; its id, or null when the backend refuses (signed out, ...). */
    suspend fun createProject(name: String): Long? = withContext(Dispatchers.IO) {
        // Errors thrown by the call, an unsuccessful response and a missing body, data or project
        // all end as null.
        runCatching { api.createProject(CreateProjectRequestBody(name)) }
            .onFailure { Timber.e(it) }
            .getOrNull()?.takeIf { it.isSuccessful }?.body()?.data?.project?.id
    }

    /** Sends the project's timeline as its data; true when the backend keeps it. */
    suspend fun save(projectId: Long, name: String, createdAt: Long, timeline: Timeline): Boolean = withContext(Dispatchers.IO) {
        // The DTO's modifiedDate is stamped with the current time here, so each save moves it
        // forward.
        val dto = toDto(projectId, name, createdAt, timeline)
        // Moshi produces a string, which is parsed again here because updateProjectData takes a
        // kotlinx JsonObject.
        val body = JsonFormat.json.parseToJsonElement(projectAdapter.toJson(dto)).jsonObject
        // True only for a successful HTTP response; a thrown error is logged and gives false.
        runCatching { api.updateProjectData(projectId, body).isSuccessful }
            .onFailure { Timber.e(it) }
            .getOrDefault(false)
    }

    /** The project's timeline as last saved (with its name), or null when there is none to read. */
    suspend fun load(projectId: Long): Pair<String, Timeline>? = withContext(Dispatchers.IO) {
        // A failed fetch makes the whole load null.
        val json = data(projectId) ?: return@withContext null
        // Data without a "timeline" key (a project made but never saved) opens as an empty
        // timeline with an empty name, the current time as its creation time, and the asked-for
        // project id.
        if (json["timeline"] == null) return@withContext ("" to Timeline(System.currentTimeMillis()).also { it.projectId = projectId })
        // Data that exists but that Moshi cannot decode also gives null.
        val dto = project(json) ?: return@withContext null
        dto.projectName to fromDto(dto)
    }

    /** The project as last saved, in the editor's format; null when no timeline is saved yet or it can't be read. */
    suspend fun project(projectId: Long): ProjectDto? = withContext(Dispatchers.IO) { data(projectId)?.takeIf { it["timeline"] != null }?.let(::project) }

    /**
     * Has no withContext of its own; both callers already run it on Dispatchers.IO.
     */
    private suspend fun data(projectId: Long): JsonObject? = runCatching { api.fetchProjectJson(projectId) }
        .onFailure { Timber.e(it) }
        .getOrNull()?.takeIf { it.isSuccessful }?.body()?.data

    /**
     * The JsonObject goes back to text so that Moshi can read it; a parse error is logged and
     * gives null.
     */
    private fun project(json: JsonObject): ProjectDto? = runCatching { projectAdapter.fromJson(json.toString()) }.onFailure { Timber.e(it) }.getOrNull()

    // ---- the timeline in the project's format

    fun toDto(projectId: Long, name: String, createdAt: Long, t: Timeline): ProjectDto {
        val canvas = canvasOf(t)
        // Each video is written with zIndex 0 and a null aiContext; start and end are timeline
        // times, while trackStart and trackEnd mark the used part of the file.
        val videos = t.videoItems.map { v ->
            VideoDto(
                end = v.end, source = VideoSource("uri", v.uri.toString()), id = v.id, trackStart = v.mediaStartUs,
                start = v.startUs, zIndex = 0, filter = v.lutData?.let(::filterDto), adjustments = adjustmentsDto(v.adjustments),
                trackEnd = v.mediaEndUs, transform = transformDto(v.position), audio = VideoAudio(v.volume, v.fade),
                maxDuration = v.sourceDurationUs, width = v.getWidth(), height = v.getHeight(), aiContext = null,
            )
        }
        // Pictures keep their own zIndex, and their uri string is stored as the source id.
        val images = t.imageItems.map { i ->
            ImageDto(
                zIndex = i.zIndex, id = i.id, end = i.endUs, source = ImageSource("uri", i.uri.toString()),
                transform = transformDto(i.position), start = i.startUs, filter = i.lutData?.let(::filterDto),
                adjustments = adjustmentsDto(i.adjustments), width = i.width, height = i.height, aiContext = null,
            )
        }
        // The text's style is flattened into separate colour, font, alignment and size fields.
        val texts = t.textItems.map { x ->
            TextDto(
                id = x.id, start = x.startUs, width = x.width, transform = transformDto(x.position), color = x.style.color,
                value = x.text, alignment = x.style.textAlignment, opacity = x.opacity, height = x.height,
                fontSize = x.style.size, fontPath = x.style.fontPath, end = x.endUs, fontName = x.style.fontName,
                zIndex = x.zIndex, overlayMotionDto = motionDto(x.motion),
            )
        }
        // Overlays are always typed IMAGE; a null uri is written as an empty string, which fromDto
        // reads back as no uri.
        val overlays = t.overlays.map { o ->
            OverlayDto(
                height = o.height, end = o.endUs, source = OverlaySourceDto("uri", o.uri?.toString() ?: ""), id = o.id,
                start = o.startUs, width = o.width, zIndex = o.zIndex, type = MediaType2.IMAGE, opacity = o.opacity,
                transform = transformDto(o.position), adjustments = adjustmentsDto(o.adjustments), filter = o.lutData?.let(::filterDto),
                overlayMotionDto = motionDto(o.motion),
            )
        }
        // Spoken-text data is always written as null.
        val audio = t.audioItems.map { a ->
            AudioDto(
                end = a.end, source = AudioSourceDto("uri", a.uri.toString()), id = a.id, start = a.startUs, title = a.name,
                trackStart = a.mediaStartUs, volume = a.volume, type = a.audioType, trackEnd = a.mediaEndUs,
                maxDuration = a.mediaDuration, fadeTypeDto = a.fadeType, ttsDataDto = null,
            )
        }
        // A transition's kind is stored by its enum name, which fromDto matches against
        // TransitionType.entries.
        val transitions = t.transitions.map { x ->
            TransitionDto(x.id, x.startTimelineId, x.endTimelineId, x.startUs, x.endUs, x.transitionType.name)
        }
        // Only these lists are written, and originalCanvas and templates are always null, so the
        // timeline's template items are not carried.
        val timeline = TimelineDto(
            originalCanvas = null, canvas = canvas, templates = null, media = MediaDto(images, videos),
            transitions = transitions, text = texts, overlays = overlays, audio = audio,
        )
        return ProjectDto(timeline = timeline, id = projectId, projectName = name, createdDate = createdAt, modifiedDate = System.currentTimeMillis())
    }

    fun fromDto(dto: ProjectDto): Timeline {
        // The stored creation time becomes the Timeline's creation time.
        val t = Timeline(dto.createdDate)
        t.projectId = dto.id
        t.name = dto.projectName
        t.ratioInfo = ratioOf(dto.timeline.canvas)
        // Ids are given again, so that new items made in this run never meet an id read here.
        val ids = HashMap<Int, Int>()
        // The same stored id always maps to the same new id, so the transitions read later can
        // find their two items through this map.
        fun idFor(old: Int) = ids.getOrPut(old) { TimeItemFactory.nextId() }
        dto.timeline.media.videos.forEach { v ->
            val item = VideoTimelineItem(
                idFor(v.id), Uri.parse(v.source.id), v.start, v.trackStart, v.trackEnd, v.maxDuration, null, -1, null,
                adjustmentsOf(v.adjustments), positionOf(v.transform), v.width, v.height, v.filter?.let(::lutOf), null, 0,
                emptyList<Any>(), v.maxDuration, null,
            )
            // The clip's speed is what its media part and its length on the timeline imply.
            val length = v.end - v.start
            // Speed is the file part's length over the clip's timeline length: trackStart 0,
            // trackEnd 4_000_000, start 0 and end 2_000_000 give 2.0. A length of zero or less
            // leaves the item's default speed.
            if (length > 0) item.speed = ((v.trackEnd - v.trackStart).toDouble() / length).toFloat()
            // Volume and fade are set only when audio data is present; a null fadeType keeps the
            // item's own fade.
            v.audio?.let { item.volume = it.volume; it.fadeType?.let { fade -> item.fade = fade } }
            t.videoItems.add(item)
        }
        // The bitmap is loaded here, on the calling thread, for each picture.
        dto.timeline.media.images.forEach { i ->
            val bitmap = loadBitmap(Uri.parse(i.source.id), i.width, i.height)
            t.imageItems.add(
                ImageTimelineItem(
                    bitmap, bitmap, uri = Uri.parse(i.source.id), startUs = i.start, endUs = i.end, id = idFor(i.id),
                    width = i.width, height = i.height, zIndex = i.zIndex, adjustments = adjustmentsOf(i.adjustments),
                    position = positionOf(i.transform), lutData = i.filter?.let(::lutOf),
                ),
            )
        }
        dto.timeline.text.forEach { x ->
            t.textItems.add(
                TextTimelineItem(
                    x.value, TextStyle(x.color, x.fontName, x.fontPath, x.alignment, x.fontSize), x.start, x.end, idFor(x.id),
                    x.width, x.height, positionOf(x.transform), x.zIndex, x.opacity, motionOf(x.overlayMotionDto),
                ),
            )
        }
        // An empty source url means the overlay has no uri.
        dto.timeline.overlays.forEach { o ->
            val uri = o.source.url.takeIf { it.isNotEmpty() }?.let(Uri::parse)
            // Without a uri there is no bitmap.
            val bitmap = uri?.let { loadBitmap(it, o.width, o.height) }
            // Missing adjustments become a default Adjustment.
            t.overlays.add(
                ImageOverlayTimelineItem(
                    uri, null, bitmap, bitmap, o.start, o.end, idFor(o.id), o.width, o.height, positionOf(o.transform), o.zIndex,
                    o.filter?.let(::lutOf), o.adjustments?.let(::adjustmentsOf) ?: Adjustment(), o.opacity, motionOf(o.overlayMotionDto),
                ),
            )
        }
        // A missing fade is read as NoFade.
        dto.timeline.audio.forEach { a ->
            t.audioItems.add(
                AudioTimelineItem(
                    Uri.parse(a.source.url), a.start, a.trackStart, a.trackEnd, a.maxDuration, idFor(a.id), a.volume, -1, null, null,
                    a.maxDuration, a.fadeTypeDto ?: FadeType.NoFade, a.type, a.title, null,
                ),
            )
        }
        // The stored transitions are not added as items; the transitions rebuilt here for the main
        // track take over their kind and times, and stored ones with no matching pair of items are
        // dropped.
        t.rebuildTransitions()
        dto.timeline.transitions.forEach { x ->
            val from = ids[x.fromMediaItemId] ?: return@forEach
            val to = ids[x.toMediaItemId] ?: return@forEach
            t.transitions.firstOrNull { it.startTimelineId == from && it.endTimelineId == to }?.let {
                // A name that matches no TransitionType gives None.
                it.transitionType = TransitionType.entries.firstOrNull { type -> type.name == x.name } ?: TransitionType.None
                it.startUs = x.start
                it.endUs = x.end
            }
        }
        return t
    }

    private fun canvasOf(t: Timeline): CanvasDto {
        val info = t.ratioInfo
        // ratioOf reads canvas.ratio back when the project is loaded.
        return CanvasDto(info.subtitle, info.priority, info.count)
    }

    /**
     * Only these five strings are recognised; any other value, including a missing ratio, opens
     * the project as 1:1.
     */
    private fun ratioOf(canvas: CanvasDto) = when (canvas.ratio) {
        "16:9" -> Ratio16To9(1920, 1080, "16:9", "16:9")
        "9:16" -> Ratio9To16(1080, 1920, "9:16", "9:16")
        "4:3" -> Ratio4To3()
        "3:4" -> Ratio3To4()
        "4:5" -> Ratio4To5()
        else -> Ratio1To1()
    }

    /** The transform keeps the rotation in radians, as the app's project files do. */
    private fun transformDto(p: Position) = TransformDto(
        p.rotation * PI / 180.0,
        p.flip == FlipMode.H || p.flip == FlipMode.HV,
        p.flip == FlipMode.V || p.flip == FlipMode.HV,
        p.scale.toDouble(),
        p.marginLeftFromCenter.toDouble(),
        p.marginTopFromCenter.toDouble(),
    )

    /**
     * Reverses transformDto: radians become degrees again, so a stored rotate of PI / 2 reads back
     * as 90.
     */
    private fun positionOf(d: TransformDto) = Position(
        rotation = (d.rotate * 180.0 / PI).toFloat(),
        scale = d.scale.toFloat(),
        flip = when {
            // Both flags are checked first, so that a double flip is not read as a horizontal flip
            // alone.
            d.flipHorizontal && d.flipVertical -> FlipMode.HV
            d.flipHorizontal -> FlipMode.H
            d.flipVertical -> FlipMode.V
            else -> FlipMode.NONE
        },
        marginLeftFromCenter = d.marginLeft.toFloat(),
        marginTopFromCenter = d.marginTop.toFloat(),
    )

    /**
     * The field order matches adjustmentsOf, so the values round-trip unchanged.
     */
    private fun adjustmentsDto(a: Adjustment) = FrameAdjustmentsDto(a.exposure, a.contrast, a.brightness, a.saturation, a.hue, a.vibrance)

    private fun adjustmentsOf(d: FrameAdjustmentsDto) = Adjustment(d.exposure, d.contrast, d.brightness, d.saturation, d.hue, d.vibrance)

    private fun filterDto(lut: LutData) = FilterDto("lut", lut.id, lut.intensity, lut.lutPath)

    private fun lutOf(f: FilterDto) = LutData(f.name, f.intensity, f.path)

    /**
     * Each motion is stored as its MotionType name and its duration in microseconds.
     */
    private fun motionDto(m: OverlayMotion) = OverlayMotionDto(
        MotionItemDto(m.inMotionType.motionType.name, m.inMotionType.durationUs),
        MotionItemDto(m.outMotionType.motionType.name, m.outMotionType.durationUs),
        MotionItemDto(m.loopMotionType.motionType.name, m.loopMotionType.durationUs),
    )

    private fun motionOf(d: OverlayMotionDto) = OverlayMotion(motionItem(d.inMotionTypeDto), motionItem(d.outMotionTypeDto), motionItem(d.loopMotionTypeDto))

    /**
     * A name that matches no MotionType gives None; the stored duration is kept either way.
     */
    private fun motionItem(d: MotionItemDto) =
        MotionItem(MotionType.entries.firstOrNull { it.name == d.motionType } ?: MotionType.None, d.durationUs)

    /** A picture's bitmap, at most [width] x [height]; a plain one when its file can't be read. */
    private fun loadBitmap(uri: Uri, width: Int, height: Int): Bitmap =
        MediaBitmaps.load(context, uri) ?: Bitmap.createBitmap(width.coerceIn(1, 64), height.coerceIn(1, 64), Bitmap.Config.ARGB_8888)
}
