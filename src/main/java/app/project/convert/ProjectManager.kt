/*
 * Loads, converts and stores video-editing projects that live as one directory per project under
 * filesDir/projects, each holding a data.json and an optional thumbnail.jpg. reloadProjects reads
 * every directory, migrates older saved versions through their own loaders, and publishes the list
 * sorted newest-first on projectsStateFlow. fetchProject looks a project up in that published list
 * and hands it to buildTimeline, which turns the stored DTO tree into the in-memory Timeline of
 * video, image, audio, text, overlay, transition and template items. Timelines passed to
 * publishTimeline are debounced for two seconds before an update signal is raised. The remaining
 * methods create per-project media files, cache scene videos by URL hash and duplicate projects,
 * copying any remote scene project first.
 */
package app.project.convert

import app.analytics.AnalyticsTracker
import android.content.Context
import android.icu.util.Calendar
import android.net.Uri
import com.bumptech.glide.m
import com.bumptech.glide.s
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.ImageRequest
import com.lanrovo.redwood.project.ProjectDto
import com.lanrovo.redwood.project.VersionDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import app.project.convert.AudioSourceType
import app.account2.ExamSource
import core.Resource
import app.account2.UserSessionManager
import effects.FadeType
import effects.MotionType
import effects.TransitionType
import image.BitmapSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import migration.FileAlreadyExistsProjectLoader
import app.dispatch8.ProjectLoader
import app.dispatch8.ProjectParser
import okio.buffer
import okio.source
import render.RenderQuality
import reporting.ErrorReporter
import app.pipeline.ProjectRepository
import app.template.TemplateType
import timeline.AudioSettings
import timeline.DecodedImageInfo
import timeline.DefaultRatio
import app.timeline.FlipMode
import timeline.ImageInfoSubscriber
import timeline.ImageItem
import app.timeline.ImageOverlayTimelineItem
import app.timeline.ItemFactory
import app.timeline.Layer
import app.timeline.MediaImporter
import timeline.MotionPair
import app.timeline.OriginalFormat
import app.timeline.OverlayMotion
import app.timeline.Position
import timeline.Ratio16To9
import app.timeline.Ratio1To1
import app.timeline.Ratio3To4
import app.timeline.Ratio4To3
import app.timeline.Ratio4To5
import timeline.Ratio9To16
import app.project.convert.RenderStatus
import timeline.StickerType
import timeline.TTSAudioData
import app.timeline.TemplateTimelineItem
import timeline.TextAlignment
import app.timeline.TextStyle
import app.timeline.TextTimelineItem
import timeline.Timeline
import timeline.TimelineItem
import app.timeline.TrackSelector
import timeline.TrackType
import app.timeline.TransitionTimelineItem
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlin.math.abs

/**
 * Built once with a scope that owns its background work: construction starts the first project
 * scan on config.io and the debounce collector in that same scope, so both stop when the scope is
 * cancelled.
 */
@OptIn(ExperimentalStdlibApi::class, FlowPreview::class)
class ProjectManager(
    private val context: Context,
    private val json: Moshi,
    private val ttsClient: MediaImporter,
    private val config: ExamSource,
    scope: CoroutineScope,
    private val templateRepository: TrackSelector,
    private val fileStore: AnalyticsTracker,
    private val apiClient: UserSessionManager,
    private val thumbnailUploader: ProjectRepository,
) {
    /**
     * Two Moshi adapters over the same data.json: the version adapter reads only enough to pick a
     * loader, and the project adapter reads or writes the full current format.
     */
    private val projectSerializer = json.adapter<ProjectDto>()
    private val versionSerializer = json.adapter<VersionDto>()

    private var currentItem: TimelineItem? = null

    private val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())

    /**
     * Starts as null until the first reloadProjects finishes, which lets callers tell "not loaded
     * yet" apart from "no projects"; afterwards it always holds a list, possibly empty.
     */
    private val projectsFlow: MutableStateFlow<List<ProjectDto>?> = MutableStateFlow(null)
    val projectsStateFlow: StateFlow<List<ProjectDto>?> = projectsFlow

    /**
     * Holding one replayed value with DROP_OLDEST means tryEmit in publishTimeline can never fail
     * or suspend: a newer timeline simply replaces an unprocessed older one.
     */
    private val timelineEvents = MutableSharedFlow<Timeline>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * True from a publishTimeline call until the debounced collector runs; it is exposed read-only
     * and is flipped through a cast to MutableStateFlow inside this class.
     */
    val loadingFlow : StateFlow<Boolean> = MutableStateFlow(false)
    private val updateEvents = MutableSharedFlow<Unit>()

    init {
        // The first scan runs off the caller's thread, so projectsStateFlow may still be null
        // right after construction.
        scope.launch(config.io) {
            reloadProjects()
        }
        // Published timelines are handled once no new one arrives for two seconds.
        timelineEvents
            .debounce(2000L)
            .onEach {
                (loadingFlow as MutableStateFlow<Boolean>).value = false
                // The debounced timeline value itself is not used; only the fact that publishing
                // settled is signalled. Example: publishes at 0 s, 1 s and 1.5 s give a single
                // emission at about 3.5 s, with loadingFlow set back to false just before it.
                updateEvents.emit(Unit)
            }
            .flowOn(config.io)
            .launchIn(scope)
    }

    /**
     * A null projectId makes this a no-op; the upload result is only logged and never returned or
     * retried.
     */
    suspend fun uploadThumbnail(projectId: Long?, thumbnailFile: File) {
        projectId?.let {
            val uploadSuccess =
                thumbnailUploader.uploadThumbnail(projectId, thumbnailFile)
            Logger.debug("Thumbnail upload success: $uploadSuccess")
        }
    }

    /**
     * Suspends because GIF and sticker overlays have to be decoded before their items can be
     * built. Each transform stores rotation in radians and is turned into degrees, so 1.5708
     * becomes about 90. An unknown motion or transition type name makes valueOf throw
     * IllegalArgumentException, which leaves this method uncaught here.
     */
    private suspend fun buildTimeline(projectDto: ProjectDto): Timeline {
        val timelineDto = projectDto.timeline
        val timeline = Timeline(projectDto.createdAt)
        val canvas = timelineDto.canvas
        val media = timelineDto.media

        // Only set when the stored canvas exists; it doubles as the ratio for projects saved with
        // the "Original" aspect ratio.
        timeline.originalFormat = canvas?.let {
            OriginalFormat(it.width, it.height, it.label, "Original")
        }
        // Aspect-ratio strings are matched exactly. "Original" uses the canvas size when there is
        // one and DefaultRatio otherwise, and any unrecognised string such as "2:1" also falls
        // back to DefaultRatio.
        timeline.ratio = when (timelineDto.aspectRatio.value) {
            "1:1" -> Ratio1To1()
            "3:4" -> Ratio3To4()
            "4:3" -> Ratio4To3()
            "4:5" -> Ratio4To5()
            "16:9" -> Ratio16To9()
            "9:16" -> Ratio9To16()
            "Original" -> timeline.originalFormat ?: DefaultRatio()
            else -> DefaultRatio()
        }
        timeline.name = projectDto.name
        timeline.description = projectDto.description

        // Each stored video becomes an item built by ItemFactory, after which its adjustments,
        // transform, filter and audio settings are applied to that item.
        val videos = media.videos.map { videoDto ->
            val transform = videoDto.transform
            val videoItem = ItemFactory.createVideoItem(
                videoDto.id,
                Uri.parse(videoDto.source.url),
                videoDto.startTime,
                videoDto.duration,
                videoDto.trimStart,
                videoDto.trimEnd,
                videoDto.trackIndex,
                videoDto.lineIndex,
                videoDto.aiContext?.toAiContextModel(TrackType.VIDEO),
            )
            // Adjustments are merged into the item's existing frameAdjustments through update
            // rather than replacing the object.
            videoItem.frameAdjustments.update(videoDto.adjustments.toFrameAdjustmentsModel())
            videoItem.position.apply {
                scale = transform.scale.toFloat()
                x = transform.x.toFloat()
                y = transform.y.toFloat()
                // The stored angle is in radians, so 3.14159 gives about 180 degrees.
                rotation = Math.toDegrees(transform.rotation).toFloat()
                // Two booleans map onto four flip modes; both set gives BOTH, which is checked
                // first so it is not caught by the single-axis branches.
                flip = when {
                    transform.flipHorizontal && transform.flipVertical -> FlipMode.BOTH
                    transform.flipHorizontal -> FlipMode.HORIZONTAL
                    transform.flipVertical -> FlipMode.VERTICAL
                    else -> FlipMode.NONE
                }
            }
            videoItem.filter = videoDto.filter.toFilterModel()
            val audio = videoDto.audio
            // A video without stored audio settings plays at full volume 1.0 with no fade.
            videoItem.volume = audio?.volume ?: 1.0f
            videoItem.fadeType = audio?.fade?.toFadeTypeModel() ?: FadeType.NoFade
            videoItem
        }

        // Images carry layerIndex in addition to track and line indexes, and get their position
        // built directly instead of mutating a factory-made one.
        val images = media.images.map { imageDto ->
            val transform = imageDto.transform
            val uri = Uri.parse(imageDto.source.url)
            val imageBitmap = s(context, uri, BitmapSize.Large)
            val previewFrame = s(context, uri, BitmapSize.Small)
            val position = Position(
                rotation = Math.toDegrees(transform.rotation).toFloat(),
                scale = transform.scale.toFloat(),
                x = transform.x.toFloat(),
                y = transform.y.toFloat(),
            )
            position.flip = when {
                transform.flipHorizontal && transform.flipVertical -> FlipMode.BOTH
                transform.flipHorizontal -> FlipMode.HORIZONTAL
                transform.flipVertical -> FlipMode.VERTICAL
                else -> FlipMode.NONE
            }
            ImageItem(
                imageBitmap,
                previewFrame,
                uri,
                imageDto.startTime,
                imageDto.duration,
                imageDto.trackIndex,
                imageDto.lineIndex,
                imageDto.layerIndex,
                imageDto.id,
                imageDto.adjustments.toFrameAdjustmentsModel(),
                position,
                imageDto.filter.toFilterModel(),
                imageDto.aiContext?.toAiContextModel(TrackType.IMAGE),
            )
        }

        // ClipMode values map one-to-one onto AudioSourceType. TTS input data is attached only
        // when the stored clip has it, and volume and fade are applied through a data-class copy
        // of the factory result.
        val audios = timelineDto.audios.map { audioDto ->
            val sourceType = when (audioDto.type) {
                ClipMode.Audio -> AudioSourceType.Audio
                ClipMode.Voiceover -> AudioSourceType.Voiceover
                ClipMode.TextToSpeech -> AudioSourceType.TextToSpeech
            }
            val ttsInputData = audioDto.ttsData?.let {
                TTSAudioData(it.language, it.text, it.model, it.speed)
            }
            ItemFactory.createAudioItem(
                audioDto.id,
                Uri.parse(audioDto.source.url),
                audioDto.startTime,
                audioDto.duration,
                audioDto.trimStart,
                audioDto.trimEnd,
                audioDto.name,
                sourceType,
                ttsInputData,
            ).copy(
                volume = audioDto.volume,
                fadeType = audioDto.fade?.toFadeTypeModel() ?: FadeType.NoFade
            )
        }

        // Text items take style, alignment and three motion phases (in, scene and out) from the
        // stored text; each motion type string must match a MotionType constant name exactly.
        val texts = timelineDto.texts.map { textDto ->
            val transform = textDto.transform
            val motion = textDto.motion
            val position = Position(
                rotation = Math.toDegrees(transform.rotation).toFloat(),
                scale = transform.scale.toFloat(),
                x = transform.x.toFloat(),
                y = transform.y.toFloat(),
            )
            position.flip = when {
                transform.flipHorizontal && transform.flipVertical -> FlipMode.BOTH
                transform.flipHorizontal -> FlipMode.HORIZONTAL
                transform.flipVertical -> FlipMode.VERTICAL
                else -> FlipMode.NONE
            }
            // The when over TextAlign has no else branch, so it covers every constant of that
            // enum.
            val alignment = when (textDto.alignment) {
                TextAlign.LEFT -> TextAlignment.Left
                TextAlign.CENTER -> TextAlignment.Center
                TextAlign.RIGHT -> TextAlignment.Right
            }
            val textStyle = TextStyle(
                textDto.color,
                textDto.fontName,
                textDto.fontSource,
                alignment,
                textDto.fontSize,
            )
            val overlayMotion = OverlayMotion(
                MotionPair(MotionType.valueOf(motion.inMotion.type), motion.inMotion.value),
                MotionPair(MotionType.valueOf(motion.sceneMotion.type), motion.sceneMotion.value),
                MotionPair(MotionType.valueOf(motion.outMotion.type), motion.outMotion.value),
            )
            TextTimelineItem(
                textDto.text,
                textStyle,
                textDto.startTime,
                textDto.duration,
                textDto.id,
                textDto.trackIndex,
                textDto.lineIndex,
                position,
                textDto.animation,
                textDto.backgroundAlpha,
                overlayMotion,
            )
        }

        // Overlays end up in two lists: IMAGE and ANIMATION overlays become Layer entries, while
        // GIF and STICKER overlays become ImageOverlayTimelineItem entries. The lists go to
        // different timeline tracks.
        val urlsOverlays = arrayListOf<ImageOverlayTimelineItem>()
        val overlays = arrayListOf<Layer>()

        // Overlays are converted one at a time in stored order, so a GIF or sticker decode
        // suspends the loop before the next overlay is handled. adjustments is asserted non-null
        // in every branch, so a stored overlay without it throws NullPointerException.
        for (overlayDto in timelineDto.overlays) {
            val transform = overlayDto.transform
            val motion = overlayDto.motion
            val path = overlayDto.source.url
            when (overlayDto.type) {
                OverlayType.IMAGE -> {
                    val uri = Uri.parse(overlayDto.source.url)
                    val imageBitmap = s(context, uri, BitmapSize.Large)
                    val previewFrame = s(context, uri, BitmapSize.Small)
                    val position = Position(
                        rotation = Math.toDegrees(transform.rotation).toFloat(),
                        scale = transform.scale.toFloat(),
                        x = transform.x.toFloat(),
                        y = transform.y.toFloat(),
                    )
                    position.flip = when {
                        transform.flipHorizontal && transform.flipVertical -> FlipMode.BOTH
                        transform.flipHorizontal -> FlipMode.HORIZONTAL
                        transform.flipVertical -> FlipMode.VERTICAL
                        else -> FlipMode.NONE
                    }
                    overlays.add(
                        Layer(
                            uri,
                            null,
                            imageBitmap,
                            previewFrame,
                            overlayDto.startTime,
                            overlayDto.duration,
                            overlayDto.trackIndex,
                            overlayDto.lineIndex,
                            overlayDto.id,
                            position,
                            overlayDto.layerIndex,
                            overlayDto.filter?.toFilterModel(),
                            overlayDto.adjustments!!.toFrameAdjustmentsModel(),
                            overlayDto.opacity,
                            OverlayMotion(
                                MotionPair(MotionType.valueOf(motion.inMotion.type), motion.inMotion.value),
                                MotionPair(MotionType.valueOf(motion.sceneMotion.type), motion.sceneMotion.value),
                                MotionPair(MotionType.valueOf(motion.outMotion.type), motion.outMotion.value),
                            ),
                        )
                    )
                }

                // GIF and sticker overlays read source.url as a local file path, not as a URI.
                OverlayType.GIF, OverlayType.STICKER -> {
                    // Decode the local file with Fresco to read its image info before building the item.
                    val imageInfo = suspendCancellableCoroutine<DecodedImageInfo> { continuation ->
                        val imagePipeline = ImagePipelineFactory.getInstance().imagePipeline
                        // The ttsClient object is passed to Fresco as the request's caller
                        // context, and its executor runs the subscriber callbacks.
                        val imageRequest = ImageRequest.fromFile(File(path))
                        val dataSource = imagePipeline.fetchDecodedImage(imageRequest, ttsClient)
                        val subscriber = ImageInfoSubscriber(path, continuation)
                        // The cancellation handler is registered before subscribing, so a
                        // coroutine cancelled while the decode is still running closes the data
                        // source instead of leaking it.
                        continuation.invokeOnCancellation { dataSource.close() }
                        dataSource.subscribe(subscriber, ttsClient.executor)
                    }
                    val position = Position(
                        rotation = Math.toDegrees(transform.rotation).toFloat(),
                        scale = transform.scale.toFloat(),
                        x = transform.x.toFloat(),
                        y = transform.y.toFloat(),
                    )
                    position.flip = when {
                        transform.flipHorizontal && transform.flipVertical -> FlipMode.BOTH
                        transform.flipHorizontal -> FlipMode.HORIZONTAL
                        transform.flipVertical -> FlipMode.VERTICAL
                        else -> FlipMode.NONE
                    }
                    // The shared branch only tells GIF from STICKER here; everything else for the
                    // two types is built the same way.
                    val stickerType =
                        if (overlayDto.type == OverlayType.GIF) StickerType.GIF else StickerType.Sticker
                    urlsOverlays.add(
                        ImageOverlayTimelineItem(
                            imageInfo,
                            stickerType,
                            overlayDto.source.url,
                            null,
                            overlayDto.startTime,
                            overlayDto.duration,
                            overlayDto.trackIndex,
                            position,
                            overlayDto.layerIndex,
                            overlayDto.opacity,
                            overlayDto.filter?.toFilterModel(),
                            overlayDto.adjustments!!.toFrameAdjustmentsModel(),
                            OverlayMotion(
                                MotionPair(MotionType.valueOf(motion.inMotion.type), motion.inMotion.value),
                                MotionPair(MotionType.valueOf(motion.sceneMotion.type), motion.sceneMotion.value),
                                MotionPair(MotionType.valueOf(motion.outMotion.type), motion.outMotion.value),
                            ),
                        )
                    )
                }

                // Animation overlays keep both the parsed URI and the raw path and carry no
                // bitmaps, unlike IMAGE layers, which carry two bitmaps and a null path.
                OverlayType.ANIMATION -> {
                    val uri = Uri.parse(path)
                    val position = Position(
                        rotation = Math.toDegrees(transform.rotation).toFloat(),
                        scale = transform.scale.toFloat(),
                        x = transform.x.toFloat(),
                        y = transform.y.toFloat(),
                    )
                    position.flip = when {
                        transform.flipHorizontal && transform.flipVertical -> FlipMode.BOTH
                        transform.flipHorizontal -> FlipMode.HORIZONTAL
                        transform.flipVertical -> FlipMode.VERTICAL
                        else -> FlipMode.NONE
                    }
                    overlays.add(
                        Layer(
                            uri,
                            path,
                            null,
                            null,
                            overlayDto.startTime,
                            overlayDto.duration,
                            overlayDto.trackIndex,
                            overlayDto.lineIndex,
                            overlayDto.id,
                            position,
                            overlayDto.layerIndex,
                            overlayDto.filter?.toFilterModel(),
                            overlayDto.adjustments!!.toFrameAdjustmentsModel(),
                            overlayDto.opacity,
                            OverlayMotion(
                                MotionPair(MotionType.valueOf(motion.inMotion.type), motion.inMotion.value),
                                MotionPair(MotionType.valueOf(motion.sceneMotion.type), motion.sceneMotion.value),
                                MotionPair(MotionType.valueOf(motion.outMotion.type), motion.outMotion.value),
                            ),
                        )
                    )
                }
            }
        }

        // Transition type strings must name a TransitionType constant exactly, or valueOf throws.
        val transitions = timelineDto.transitions.map {
            TransitionTimelineItem(
                it.id,
                it.trackIndex,
                it.lineIndex,
                it.startTime,
                it.duration,
                TransitionType.valueOf(it.type)
            )
        }

        // The stored templates list is nullable, so this result is null for projects saved without
        // templates and becomes an empty list when the tracks are filled.
        val templateItems = timelineDto.templates?.map { templateItemDto ->
            val previewFrame = m(templateItemDto.previewUrl)
            val transform = templateItemDto.transform
            // -1 marks a template with no render id recorded.
            val renderId = templateItemDto.renderId ?: -1L
            val type = when (templateItemDto.type) {
                TemplateItemType.INTRO -> TemplateType.Intro
                TemplateItemType.OUTRO -> TemplateType.Outro
                TemplateItemType.SCENE -> TemplateType.Scene
            }
            val adjustments = templateItemDto.adjustments.toFrameAdjustmentsModel()
            // Any status other than RENDERING or READY, including FAILED, is treated as an error.
            val status = when (templateItemDto.status) {
                RenderStatusDto.RENDERING -> RenderStatus.Rendering
                RenderStatusDto.READY -> RenderStatus.Ready
                RenderStatusDto.FAILED -> RenderStatus.Error
                else -> RenderStatus.Error
            }
            // Templates without a rendered video get Uri.EMPTY rather than null, so consumers
            // always receive a URI object.
            val uri = templateItemDto.video?.let { Uri.parse(it.url) } ?: Uri.EMPTY
            val audioSettings = templateItemDto.audio?.let {
                AudioSettings(it.volume, fadeType = it.fade?.toFadeTypeModel() ?: FadeType.NoFade)
            }
            val position = Position(
                rotation = Math.toDegrees(transform.rotation).toFloat(),
                scale = transform.scale.toFloat(),
                x = transform.x.toFloat(),
                y = transform.y.toFloat(),
            )
            position.flip = when {
                transform.flipHorizontal && transform.flipVertical -> FlipMode.BOTH
                transform.flipHorizontal -> FlipMode.HORIZONTAL
                transform.flipVertical -> FlipMode.VERTICAL
                else -> FlipMode.NONE
            }
            val filter = templateItemDto.filter?.toFilterModel()
            val quality = RenderQuality.fromValue(templateItemDto.quality)
            TemplateTimelineItem(
                previewFrame,
                status,
                type,
                templateItemDto.remoteProjectId,
                templateItemDto.templateId,
                renderId,
                null,
                templateItemDto.previewUrl,
                templateItemDto.version,
                quality,
                audioSettings,
                uri,
                filter,
                templateItemDto.id,
                templateItemDto.startTime,
                position,
                templateItemDto.trackIndex,
                templateItemDto.lineIndex,
                templateItemDto.duration,
                templateItemDto.trimStart,
                0L,
                templateItemDto.originalDuration,
                adjustments,
            )
        }

        // Every list is fully built before any track is filled, so a failure part-way through
        // never returns a half-populated timeline.
        timeline.textTracks.addAll(texts)
        timeline.overlayTracks.addAll(overlays)
        timeline.overlayImageTracks.addAll(urlsOverlays)
        timeline.videoTracks.addAll(videos)
        timeline.imageTracks.addAll(images)
        timeline.audioTracks.addAll(audios)
        timeline.transitionTimelineItems.addAll(transitions)
        // A missing templates list contributes nothing instead of failing.
        timeline.templateTracks.addAll(templateItems ?: emptyList())
        return timeline
    }

    companion object {

        /**
         * Children are removed before their directory because File.delete does not remove a
         * non-empty directory. listFiles returning null skips the children, and each delete result
         * is ignored, so anything left undeleted fails silently.
         */
        fun deleteRecursively(file: File) {
            if (file.isDirectory) {
                file.listFiles()?.forEach { child ->
                    deleteRecursively(child)
                }
                file.delete()
            } else {
                file.delete()
            }
        }

        /**
         * Masking with Long.MAX_VALUE clears the sign bit, so the id is never negative: most
         * significant bits of all ones give Long.MAX_VALUE.
         */
        private fun randomId(): Long {
            return UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
        }
    }

    /**
     * Creates the project directory on demand, then downloads into a new file there; a failed
     * download is rethrown by getOrThrow, and the method returns only after the file is written.
     */
    suspend fun downloadTtsAudio(projectId: Long, url: String): File {
        val projectDir = File(
            File(context.filesDir, "projects"),
            projectId.toString()
        )
        if (!projectDir.exists()) {
            projectDir.mkdirs()
        }
        val timestamp = System.currentTimeMillis()
        // The random suffix is the truncated UUID half without abs, so names like
        // TTS_<millis>_-42.mp3 can occur; the millisecond timestamp keeps names ordered by
        // creation.
        val ttsFile = File(projectDir, "TTS_${timestamp}_${UUID.randomUUID().mostSignificantBits.toInt()}.mp3")
        ttsClient.download(url, ttsFile).getOrThrow()
        return ttsFile
    }

    /**
     * Returns false only when a remote scene project cannot be copied, and in that case nothing is
     * written locally; otherwise it writes the duplicate, reloads the list and returns true.
     */
    suspend fun duplicateProject(projectDto: ProjectDto): Boolean {
        var templates = projectDto.timeline.templates
        // Only the first SCENE template decides whether a remote copy is needed and which remote
        // project is copied.
        val remoteProjectId = templates
            ?.firstOrNull { it.type == TemplateItemType.SCENE }
            ?.remoteProjectId
        if (remoteProjectId != null) {
            val result = thumbnailUploader.copyProject(remoteProjectId)
            // Any non-success Resource, including a loading state, aborts the duplicate.
            if (result !is Resource.Success) {
                return false
            }
            val newRemoteProjectId: Long = result.data!!
            // Every SCENE template is pointed at the newly copied remote project, not only the
            // first one; intro and outro templates keep their ids.
            templates = templates?.map {
                if (it.type == TemplateItemType.SCENE) it.copy(remoteProjectId = newRemoteProjectId) else it
            }
        }
        // The duplicate gets a fresh random id and both timestamps set to now, so after the reload
        // it sorts at the top. Its name gets a "Copy-of-" prefix, so "Trip" becomes
        // "Copy-of-Trip".
        val duplicateTimeline = projectDto.timeline.copy(templates = templates)
        val newProjectId = randomId()
        val duplicateProjectDto = projectDto.copy(
            timeline = duplicateTimeline,
            id = newProjectId,
            name = "Copy-of-${projectDto.name}",
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis(),
        )
        // The source thumbnail is located by the old project id, because the DTO copy does not
        // carry files along.
        val oldThumbnailFile = File(context.filesDir, "projects/${projectDto.id}/thumbnail.jpg")
        val projectJson = projectSerializer.toJson(duplicateProjectDto)
        val projectDir = File(File(context.filesDir, "projects"), newProjectId.toString())
        if (!projectDir.exists()) {
            projectDir.mkdirs()
        }
        // data.json is written with the current project adapter whatever format the source was
        // loaded from; reloadProjects then reads it using the version field kept in the copied
        // DTO.
        File(projectDir, "data.json").writeText(projectJson)
        // The source project's thumbnail.jpg is copied only when it exists. The target cannot
        // already exist, since the directory is new.
        if (oldThumbnailFile.exists()) {
            oldThumbnailFile.copyTo(File(projectDir, "thumbnail.jpg"))
        }
        // Runs on the caller's coroutine, so the new project is already in projectsStateFlow when
        // true is returned.
        reloadProjects()
        return true
    }

    /**
     * Returns the absolute path only when thumbnail.jpg exists on disk; it does not look at the
     * project list.
     */
    fun getThumbnailPath(projectId: Long): String? {
        val projectDir = File(
            File(context.filesDir, "projects"),
            projectId.toString()
        )
        val thumbnailFile = File(projectDir, "thumbnail.jpg")
        return if (thumbnailFile.exists()) thumbnailFile.absolutePath else null
    }

    /**
     * Works only from the last published list, so a call before the first reloadProjects completes
     * finds nothing. A missing project is reported and answered with an empty timeline stamped
     * with the current time, and in both cases the requested projectId is set on the result.
     */
    suspend fun fetchProject(projectId: Long): Timeline {
        val timeline = try {
            // A null list and an unknown id both take the NoSuchElementException path.
            val projectDto = projectsStateFlow.value?.firstOrNull { it.id == projectId }
                ?: throw NoSuchElementException()
            buildTimeline(projectDto)
        } catch (e: NoSuchElementException) {
            ErrorReporter.getInstance().report(NoSuchElementException("Project with id $projectId not found"))
            Timeline(System.currentTimeMillis())
        }
        timeline.projectId = projectId
        return timeline
    }

    /**
     * Creates the project directory if needed and only returns a name; no file is created.
     */
    fun newAudioFile(projectId: Long): File {
        val projectDir = File(
            File(context.filesDir, "projects"),
            projectId.toString()
        )
        if (!projectDir.exists()) {
            projectDir.mkdirs()
        }
        val timestamp = System.currentTimeMillis()
        // Joins the millisecond timestamp and a random number after the audio prefix, giving names
        // like audio-<millis>_12345.mp3.
        val randomSuffix = abs(UUID.randomUUID().mostSignificantBits.toInt())
        return File(projectDir, "${audioPrefix}${timestamp}_${randomSuffix}.mp3")
    }

    /**
     * Caches the scene video in cacheDir under a name derived from the URL, so the same URL always
     * reuses the same file. A null or empty URL fails at once without touching the disk.
     */
    suspend fun cacheSceneVideo(url: String?): Result<File> {
        if (url.isNullOrEmpty()) {
            return Result.failure(IllegalArgumentException("URL cannot be null or empty"))
        }
        Logger.debug(url)

        // SHA-256 yields 32 bytes, and %02x writes each as two lowercase hex digits (byte 10 as
        // "0a"), so the name always carries 64 hex characters.
        val digest = MessageDigest.getInstance("SHA-256").digest(url.toByteArray(Charsets.UTF_8))
        val hashBuilder = StringBuilder()
        for (byte in digest) {
            hashBuilder.append(String.format("%02x", byte))
        }
        val urlHash = hashBuilder.toString()

        val fileName = "scene_$urlHash.mp4"
        val cacheFile = File(context.cacheDir, fileName)

        // A zero-length file counts as missing, so an empty leftover is replaced by a new
        // download.
        if (cacheFile.exists() && cacheFile.length() > 0L) {
            return Result.success(cacheFile)
        }
        // Clears any empty leftover before downloading; a failed delete is only logged and the
        // download still goes ahead.
        try {
            cacheFile.delete()
        } catch (e: Exception) {
            Logger.error(e)
        }
        // The download failure's exception is passed on unchanged; on success the same cacheFile
        // is returned.
        val downloadResult = ttsClient.download(url, cacheFile)
        return if (downloadResult.isFailure) {
            Result.failure(downloadResult.exceptionOrNull()!!)
        } else {
            Result.success(cacheFile)
        }
    }

    /**
     * Safe to call from non-suspending code. It marks loading at once, and the debounce in init
     * clears the flag once calls stop for two seconds.
     */
    fun publishTimeline(timeline: Timeline) {
        (loadingFlow as MutableStateFlow<Boolean>).value = true
        timelineEvents.tryEmit(timeline)
    }

    private val outputFileName = "output.mp4"
    private val introPrefix = "intro-"
    private val outroPrefix = "outro-"
    private val scenePrefix = "scene-"
    private val audioPrefix = "audio-"
    private val videoExtension = ".mp4"

    /**
     * Blocking file work; it runs on config.io when started from init, and on the caller's thread
     * from duplicateProject.
     */
    fun reloadProjects() {
        val projectsDirectory = File(context.filesDir, "projects").apply {
            if (!exists()) {
                mkdirs()
            }
        }

        // Only directories are read; loose files under projects are ignored. A null listing yields
        // an empty list, which still replaces the published value.
        val projects = projectsDirectory
            .listFiles()
            ?.filter { it.isDirectory && it.exists() }
            ?.mapNotNull { projectDir ->
                try {
                    val projectPath = File(projectDir, "data.json")
                    val thumbnailPath = File(projectDir, "thumbnail.jpg").absolutePath
                    // The first read parses only the version; each branch then reads the file
                    // again through its own loader. A JSON null skips the directory.
                    val versionDto = projectPath.source().buffer().use { versionSerializer.fromJson(it) }
                        ?: return@mapNotNull null

                    // Older saved formats are migrated by their own loaders.
                    when (versionDto.version) {
                        1 -> {
                            loadFromV1(projectPath, versionDto, thumbnailPath)
                        }

                        2 -> {
                            parseV2(projectPath, versionDto, thumbnailPath)
                        }

                        3 -> {
                            parseV3(projectPath, versionDto, thumbnailPath)
                        }

                        else -> {
                            // Any version other than 1, 2 or 3 is read with the current adapter;
                            // the thumbnail path is set from the directory and the date to the
                            // moment of loading.
                            projectPath.source().buffer().use { projectSerializer.fromJson(it) }?.copy(
                                thumbnailPath = thumbnailPath,
                                date = Calendar.getInstance().time.toString()
                            )
                        }
                    }
                } catch (e: Exception) {
                    // A project that fails to load is reported and dropped, so one unreadable
                    // directory does not stop the others from loading.
                    e.printStackTrace()
                    ErrorReporter.getInstance().report(e)
                    null
                }
            }
            .orEmpty()

        // Newest updatedAt first; an updatedAt of 200 sorts above 100.
        val sorted = projects.sortedByDescending { projectDto -> projectDto.updatedAt }
        projectsFlow.value = sorted
    }

    /**
     * Loads a project saved in format version 1.
     */
    private fun loadFromV1(
        projectPath: File,
        versionDto: VersionDto,
        thumbnailPath: String
    ): ProjectDto {
        // Version 1 projects are handled by FileAlreadyExistsProjectLoader, which receives the
        // same context, Moshi instance and paths as the other version loaders.
        val projectDto = FileAlreadyExistsProjectLoader.load(
            context, json, projectPath, versionDto, thumbnailPath
        )
        return projectDto
    }

    /**
     * Version 3 projects are delegated to ProjectLoader.loadProject; any exception it throws is
     * reported and skipped by reloadProjects.
     */
    private fun parseV3(projectPath: File, versionDto: VersionDto, thumbnailPath: String): ProjectDto {
        val projectDto = ProjectLoader.loadProject(
            context, json, projectPath, versionDto, thumbnailPath
        )
        return projectDto
    }

    /**
     * Version 2 projects are delegated to ProjectParser.parseProject, with the same arguments and
     * failure handling as the other version loaders.
     */
    private fun parseV2(
        projectPath: File,
        versionDto: VersionDto,
        thumbnailPath: String
    ): ProjectDto {
        val projectDto = ProjectParser.parseProject(
            context,
            json,
            projectPath,
            versionDto,
            thumbnailPath
        )
        return projectDto
    }
}
