/*
 * Turns the in-memory Timeline draft into a ProjectDto, serializes it with the store's Moshi
 * instance, and writes the JSON to projects/<id>/data.json under the app's files directory. Every
 * kind of timeline item is mapped to its DTO with the same transform conversion: degrees become
 * radians and FlipMode becomes two booleans. After the JSON is written, the thumbnail is rebuilt
 * and uploaded, but only when the draft's first item differs from the store's activeJob. The
 * project list is reloaded last. The call also changes the draft's modifiedAtMillis and the
 * store's activeJob.
 */
package app.project.convert

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.util.a_2
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.lanrovo.core.models.AuthUser
import com.lanrovo.redwood.project.AudioDto
import com.lanrovo.redwood.project.AudioSourceDto
import com.lanrovo.redwood.project.CanvasDto
import com.lanrovo.redwood.project.ImageDto
import com.lanrovo.redwood.project.ImageSource
import com.lanrovo.redwood.project.MediaDto
import com.lanrovo.redwood.project.OverlayDto
import com.lanrovo.redwood.project.OverlaySourceDto
import com.lanrovo.redwood.project.ProjectDto
import com.lanrovo.redwood.project.TTSAudioDataDto
import com.lanrovo.redwood.project.TemplateItemDto
import com.lanrovo.redwood.project.TextDto
import com.lanrovo.redwood.project.TimelineDto
import com.lanrovo.redwood.project.TransformDto
import com.lanrovo.redwood.project.TransitionDto
import com.lanrovo.redwood.project.UserInfoDto
import com.lanrovo.redwood.project.VideoAudio
import com.lanrovo.redwood.project.VideoDto
import com.lanrovo.redwood.project.VideoSource
import com.squareup.moshi.adapter
import kotlinx.coroutines.flow.firstOrNull
import logging.Logger
import app.projects3.Owner
import reporting.ErrorReporter
import app.timeline.AudioTimelineItem
import app.timeline.FlipMode
import app.timeline.ItemType
import timeline.RenderState
import app.timeline.TemplateTimelineItem
import app.timeline.TextTimelineItem
import timeline.Timeline
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Date

/**
 * Holds one draft and the store it belongs to. The draft is both read and written, since serialize
 * stamps its modifiedAtMillis. The store supplies the date format, API client, JSON instance,
 * context, editor, activeJob, the thumbnail upload and the project reload.
 */
class ProjectSerializer(
    private val draft: Timeline,
    private val store: ProjectManager
) {
    /**
     * Suspends only to read the first user value from the API client's flow. The opt-in is needed
     * for Moshi's reified adapter<T>() extension, which relies on experimental stdlib type
     * reflection.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun serialize(): String {
        // Each item list is read from the draft once here, and the mapping below works only on
        // these references.
        val videoItems = draft.videoItems
        val audioItems = draft.audioItems
        val transitionItems = draft.transitionItems
        val animatedGifItems = draft.gifItems
        val imageOverlayItems = draft.imageOverlayItems
        val textItems = draft.textItems
        val imageItems = draft.imageItems
        val templateItems = draft.templateItems

        // Images and videos share one conversion for transforms. Rotation in degrees becomes
        // radians, so 90 becomes about 1.5708. FlipMode.BOTH sets both flip flags, HORIZONTAL and
        // VERTICAL each set one, and any other mode sets neither. Image filters are optional
        // through let, but video lutData is always passed to toFilterDto. Videos are always stored
        // with zIndex 0 and take their end from item.end. Their volume and fade come from
        // audioTrack when it is present and otherwise from the item itself. The url field of every
        // source is written empty, and only the local uri is kept.
        val media = MediaDto(
            images = imageItems.map { item ->
                ImageDto(
                    aiContext = item.aiContext?.let { ProjectMapper.toAiContextDto(it) },
                    height = item.height,
                    width = item.width,
                    adjustments = ProjectMapper.toFrameAdjustmentsDto(item.adjustments),
                    filter = item.lutData?.let { ProjectMapper.toFilterDto(it) },
                    source = ImageSource(
                        uri = item.uri.toString(),
                        url = "",
                    ),
                    transform = TransformDto(
                        rotation = Math.toRadians(item.position.rotation.toDouble()),
                        flipHorizontal = item.position.flip == FlipMode.HORIZONTAL || item.position.flip == FlipMode.BOTH,
                        flipVertical = item.position.flip == FlipMode.VERTICAL || item.position.flip == FlipMode.BOTH,
                        scale = item.position.scale,
                        translateXFraction = item.position.marginLeftFromCenter,
                        translateYFraction = item.position.marginTopFromCenter,
                    ),
                    startMicrosecond = item.startUs,
                    endMicrosecond = item.endUs,
                    id = item.itemId,
                    zIndex = item.zIndex,
                )
            },
            videos = videoItems.map { item ->
                VideoDto(
                    aiContext = item.aiContext?.let { ProjectMapper.toAiContextDto(it) },
                    height = item.height,
                    width = item.width,
                    startMicrosecond = item.startUs,
                    endMicrosecond = item.end,
                    id = item.itemId,
                    zIndex = 0,
                    maxDuration = item.maxDuration,
                    adjustments = ProjectMapper.toFrameAdjustmentsDto(item.adjustments),
                    filter = ProjectMapper.toFilterDto(item.lutData),
                    mediaStartMicrosecond = item.mediaStartUs,
                    mediaEndMicrosecond = item.mediaEndUs,
                    source = VideoSource(
                        uri = item.uri.toString(),
                        url = "",
                    ),
                    transform = TransformDto(
                        rotation = Math.toRadians(item.position.rotation.toDouble()),
                        flipHorizontal = item.position.flip == FlipMode.HORIZONTAL || item.position.flip == FlipMode.BOTH,
                        flipVertical = item.position.flip == FlipMode.VERTICAL || item.position.flip == FlipMode.BOTH,
                        scale = item.position.scale,
                        translateXFraction = item.position.marginLeftFromCenter,
                        translateYFraction = item.position.marginTopFromCenter,
                    ),
                    audio = VideoAudio(
                        volume = item.audioTrack?.volume ?: item.volume,
                        fadeType = ProjectMapper.toFadeTypeFromModel(item.audioTrack?.fadeType ?: item.fadeType),
                    )
                )
            },
        )

        // The overlays list joins the GIF items and then the image items, so every GIF comes
        // before any image overlay in the stored order. A null image overlay uri becomes an empty
        // string. Background is optional, but canvas is always written. Both map subtitle to
        // aspectRatioId and count to pexelImages. Transition types are stored as their toString
        // text. A template whose sourceUri equals Uri.EMPTY gets null for both source and
        // imageSource. Any other template gets both fields set to the same uri.
        val timeline = TimelineDto(
            media = media,
            audios = audioItems.map { item ->
                AudioDto(
                    endMicrosecond = item.end,
                    source = AudioSourceDto(
                        uri = item.uri.toString(),
                        url = "",
                    ),
                    id = item.id,
                    startMicrosecond = item.startUs,
                    name = item.name,
                    mediaStartMicrosecond = item.mediaStartUs,
                    volume = item.volume,
                    type = when (item.audioType) {
                        // This when is used as a value and has no else branch, so each new
                        // AudioType must be mapped here before it compiles.
                        AudioTimelineItem.AudioType.MUSIC -> AudioSourceType.MUSIC
                        AudioTimelineItem.AudioType.VOICEOVER -> AudioSourceType.VOICEOVER
                        AudioTimelineItem.AudioType.TTS -> AudioSourceType.TTS
                    },
                    mediaEndMicrosecond = item.mediaEndUs,
                    maxDuration = item.maxDurationUs,
                    fadeType = ProjectMapper.toFadeTypeFromModel(item.fadeType),
                    ttsData = item.ttsData?.let { ttsData ->
                        TTSAudioDataDto(
                            speakerId = ttsData.speakerId,
                            text = ttsData.text,
                            speed = ttsData.speed,
                            instruction = ttsData.instruction,
                        )
                    },
                )
            },
            background = draft.background?.let { canvas ->
                CanvasDto(
                    aspectRatioId = canvas.subtitle,
                    aspectRatioPriority = canvas.priority,
                    pexelImages = canvas.count
                )
            },
            canvas = CanvasDto(
                aspectRatioId = draft.canvas.subtitle,
                aspectRatioPriority = draft.canvas.priority,
                pexelImages = draft.canvas.count
            ),
            overlays = animatedGifItems.map { item ->
                OverlayDto(
                    height = item.height,
                    endMicrosecond = item.endUs,
                    source = OverlaySourceDto(url = "", uri = item.url),
                    id = item.itemId,
                    startMicrosecond = item.startUs,
                    width = item.width,
                    zIndex = item.zIndex,
                    type = OverlayType.GIF,
                    opacity = item.opacity,
                    transform = TransformDto(
                        rotation = Math.toRadians(item.position.rotation.toDouble()),
                        flipHorizontal = item.position.flip == FlipMode.HORIZONTAL || item.position.flip == FlipMode.BOTH,
                        flipVertical = item.position.flip == FlipMode.VERTICAL || item.position.flip == FlipMode.BOTH,
                        scale = item.position.scale,
                        translateXFraction = item.position.marginLeftFromCenter,
                        translateYFraction = item.position.marginTopFromCenter,
                    ),
                    adjustments = ProjectMapper.toFrameAdjustmentsDto(item.adjustments),
                    filter = item.lutData?.let { ProjectMapper.toFilterDto(it) },
                    motion = ProjectMapper.toOverlayMotionDto(item.motion),
                )
            } + imageOverlayItems.map { item ->
                OverlayDto(
                    height = item.height,
                    endMicrosecond = item.endUs,
                    source = OverlaySourceDto(uri = item.uri?.toString().orEmpty(), url = ""),
                    id = item.id,
                    startMicrosecond = item.startUs,
                    width = item.width,
                    zIndex = item.zIndex,
                    type = OverlayType.IMAGE,
                    opacity = item.opacity,
                    transform = TransformDto(
                        rotation = Math.toRadians(item.position.rotation.toDouble()),
                        flipHorizontal = item.position.flip == FlipMode.HORIZONTAL || item.position.flip == FlipMode.BOTH,
                        flipVertical = item.position.flip == FlipMode.VERTICAL || item.position.flip == FlipMode.BOTH,
                        scale = item.position.scale,
                        translateXFraction = item.position.marginLeftFromCenter,
                        translateYFraction = item.position.marginTopFromCenter,
                    ),
                    adjustments = ProjectMapper.toFrameAdjustmentsDto(item.adjustments),
                    filter = item.lutData?.let { ProjectMapper.toFilterDto(it) },
                    motion = ProjectMapper.toOverlayMotionDto(item.motion),
                )
            },
            transitions = transitionItems.map { item ->
                TransitionDto(
                    id = item.id,
                    startMicrosecond = item.startUs,
                    endMicrosecond = item.endUs,
                    sourceId = item.startTimelineId,
                    destinationId = item.endTimelineId,
                    type = item.transitionType.toString(),
                )
            },
            texts = textItems.map { item ->
                TextDto(
                    startMicrosecond = item.startUs,
                    id = item.itemId,
                    width = item.width,
                    transform = TransformDto(
                        rotation = Math.toRadians(item.position.rotation.toDouble()),
                        flipHorizontal = item.position.flip == FlipMode.HORIZONTAL || item.position.flip == FlipMode.BOTH,
                        flipVertical = item.position.flip == FlipMode.VERTICAL || item.position.flip == FlipMode.BOTH,
                        scale = item.position.scale,
                        translateXFraction = item.position.marginLeftFromCenter,
                        translateYFraction = item.position.marginTopFromCenter,
                    ),
                    color = item.style.color,
                    text = item.text,
                    textAlignment = when (item.style.textAlignment) {
                        TextTimelineItem.TextAlignment.LEFT -> TextAlignment.LEFT
                        // The model calls the centered alignment MIDDLE, while the stored enum
                        // calls it CENTER.
                        TextTimelineItem.TextAlignment.MIDDLE -> TextAlignment.CENTER
                        TextTimelineItem.TextAlignment.RIGHT -> TextAlignment.RIGHT
                    },
                    opacity = item.opacity,
                    height = item.height,
                    textSize = item.style.size,
                    fontPath = item.style.fontPath,
                    endMicrosecond = item.endUs,
                    fontFamily = item.style.fontName,
                    zIndex = item.zIndex,
                    motion = ProjectMapper.toOverlayMotionDto(item.motion),
                )
            },
            templateItems = templateItems.map { item ->
                TemplateItemDto(
                    id = item.id,
                    startMicrosecond = item.startUs,
                    mediaStartMicrosecond = item.mediaStartUs,
                    mediaEndMicrosecond = item.mediaEndUs,
                    maxDuration = item.maxDurationUs,
                    endMicrosecond = item.end,
                    type = when (item.templateType) {
                        // Template types map one to one onto section types. The when has no else
                        // branch, so new template types must be added here.
                        TemplateTimelineItem.TemplateType.INTRO -> SectionType.INTRO
                        TemplateTimelineItem.TemplateType.OUTRO -> SectionType.OUTRO
                        TemplateTimelineItem.TemplateType.SCENE -> SectionType.SCENE
                    },
                    aiContext = item.templateId,
                    renderProjectId = item.templateProjectId,
                    renderId = item.screenId,
                    status = when (item.renderingState) {
                        // COMMITTED, QUEUED and RENDERING share one stored status. This when has no
                        // else branch, so every new RenderState must be mapped here before it compiles.
                        RenderState.COMMITTED,
                        RenderState.QUEUED,
                        RenderState.RENDERING -> RenderStatus.RENDERING

                        // DEFAULT is the only render state stored as READY.
                        RenderState.DEFAULT -> RenderStatus.READY
                    },
                    renderProgress = item.renderingProgress,
                    thumbnail = item.thumbnailUrl,
                    quality = Owner.toId(item.quality),
                    adjustments = ProjectMapper.toFrameAdjustmentsDto(item.adjustments),
                    filter = item.lutData?.let { ProjectMapper.toFilterDto(it) },
                    source = if (item.sourceUri == Uri.EMPTY) null
                    else VideoSource(uri = item.sourceUri.toString(), url = ""),
                    imageSource = if (item.sourceUri == Uri.EMPTY) null
                    else ImageSource(uri = item.sourceUri.toString(), url = ""),
                    zIndex = 0,
                    audio = item.audioTrack?.let { audio ->
                        VideoAudio(
                            volume = audio.volume,
                            fadeType = ProjectMapper.toFadeTypeFromModel(audio.fadeType),
                        )
                    },
                    transform = TransformDto(
                        rotation = Math.toRadians(item.position.rotation.toDouble()),
                        flipHorizontal = item.position.flip == FlipMode.HORIZONTAL || item.position.flip == FlipMode.BOTH,
                        flipVertical = item.position.flip == FlipMode.VERTICAL || item.position.flip == FlipMode.BOTH,
                        scale = item.position.scale,
                        translateXFraction = item.position.marginLeftFromCenter,
                        translateYFraction = item.position.marginTopFromCenter,
                    ),
                    width = item.width,
                    height = item.height,
                )
            })

        // The fallback applies only when the name is null; an empty name is kept as it is. An
        // unnamed draft is stored under its creation time, formatted with the store's dateFormat.
        val projectName = draft.name ?: store.dateFormat.format(Date(draft.createdAtMillis))
        val id = draft.id
        // Stamped before the DTO is built, so the saved modifiedAt and the draft's field hold the
        // same value. The draft keeps this stamp even if a later step throws.
        draft.modifiedAtMillis = System.currentTimeMillis()

        // Takes only the first value the user flow emits. A null, or any value that is not an
        // AuthUser, gives userId -1 and an empty name in the saved userInfo.
        val user = store.apiClient.user.firstOrNull() as? AuthUser
        // Uses the reified adapter from the store's Moshi instance to build the JSON string
        // returned at the end.
        val jsonStr = store.json.adapter<ProjectDto>().toJson(
            ProjectDto(
                id = id,
                name = projectName,
                folderId = draft.folderId,
                timeline = timeline,
                createdAt = draft.createdAtMillis,
                modifiedAt = draft.modifiedAtMillis,
                userInfo = UserInfoDto(
                    userId = user?.id ?: -1,
                    name = user?.name ?: "",
                ),
            )
        )

        // The directory is filesDir/projects/<draft id>. mkdirs also creates the projects parent
        // the first time, and its result is not checked.
        val projectDir = File(File(store.context.filesDir, "projects"), id.toString()).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        val projectData = File(projectDir, "data.json")
        // Replaces the whole file each save, written as UTF-8 by default.
        projectData.writeText(jsonStr)

        // The thumbnail source is whichever item comes first in draft.items().
        val firstItem = draft.items().firstOrNull()
        // The file is created empty if it does not exist, so it is there before either branch
        // below writes into it.
        val thumbnailFile = File(projectDir, "thumbnail.jpg").apply {
            if (!exists()) createNewFile()
        }
        // The thumbnail is skipped when the first item equals the one stored in activeJob, so it
        // is rebuilt only when the first item changes. activeJob is updated before generation, so
        // a failed attempt is not repeated for the same item on the next save.
        if (firstItem != null && firstItem != store.activeJob) {
            store.activeJob = firstItem

            // Only a template item whose uri text is empty takes the download path. Every other
            // item, including a template with a local uri, goes to the frame-extraction branch.
            // first() looks up the template DTO by id in the timeline that was just built.
            if (firstItem.uri.toString().isEmpty() && firstItem.type == ItemType.Template) {
                // A template without a local source gets its thumbnail from the template's remote image
                val templateItem = timeline.templateItems.first { firstItem.id == it.id }
                // Opening the stream before runCatching truncates the existing thumbnail, so a
                // failed download leaves the file empty.
                val fos = FileOutputStream(thumbnailFile)
                // Errors from URL parsing, the connection, decoding or compression are all caught
                // here. Either path closes the stream.
                runCatching {
                    val downloadUrl = URL(templateItem.thumbnail)
                    // The connection stream is closed by use once decoding ends. If decoding
                    // fails, the result is null, so the compress call below throws and control
                    // moves to onFailure.
                    val bitmap = downloadUrl.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                    if (!thumbnailFile.exists()) {
                        thumbnailFile.mkdirs()
                    }
                    // JPEG at quality 100, written straight into the already opened thumbnail
                    // stream.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                }.onFailure { error ->
                    ErrorReporter.getInstance().report(error)
                    // The failure is both reported and logged, and then the save carries on, so
                    // the upload below still runs with whatever the file holds.
                    Logger.e(error)
                    fos.close()
                }
            } else {
                // Output path for the command string below.
                val absolutePath = thumbnailFile.absolutePath
                // Content-scheme URIs are passed through FFmpegKitConfig.c with the editor's
                // context. Any other scheme uses the URI's path directly, which may be null for
                // URIs that have no path.
                val path =
                    if (firstItem.uri.scheme == ContentResolver.SCHEME_CONTENT) {
                        // Uses the editor's context, not store.context.
                        FFmpegKitConfig.c(store.editor.context, firstItem.uri)
                    } else {
                        firstItem.uri.path
                    }
                // Extracts the first frame of the item into the thumbnail file
                val command = "-i \"$path\" -vframes 1 -y \"$absolutePath\""
                // Both paths are wrapped in double quotes inside the command string, so paths with
                // spaces stay single arguments.
                a_2.g(command)
            }

            // Runs after either branch, whether or not a thumbnail was actually produced, and only
            // when the first item changed.
            store.uploadThumbnail(draft.folderId, thumbnailFile)
        }

        // Runs after data.json is written, so reloading reads the new name and modifiedAt. This
        // happens on every save, even when the thumbnail step was skipped.
        store.reloadProjects()
        // Returns the same JSON text that was written to data.json.
        return jsonStr
    }
}
