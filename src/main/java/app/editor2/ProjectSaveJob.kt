/*
 * Turns the editor's Timeline into a ProjectDto, writes it as JSON to app-private storage and
 * refreshes the project's thumbnail. save() maps each layer list onto its DTO type and builds a
 * TimelineDto. It then wraps that with the current user in a ProjectDto and encodes it with a
 * Moshi adapter built from storage.json. The JSON goes to projects/<selectionId>/data.json. Next,
 * thumbnail.jpg is either downloaded from a template's thumbnail URL or extracted as one frame
 * with FFmpeg, and is then uploaded. The repository's pendingJob field is shared state recording
 * the last item used for the thumbnail, and save() also writes project.endTime.
 */
package app.editor2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.logging.AppLog
import app.media3.VideoQuality
import app.reporting.ErrorReporter
import app.serial.MoshiTypes
import app.timeline.AiItem
import app.timeline.FlipMode
import app.timeline.ItemType
import app.timeline.Timeline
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
import java.io.File
import java.net.URL
import java.util.Date

/**
 * Pairs one Timeline with the repository that supplies the JSON config, date formatter, context,
 * current user, thumbnail upload and project refresh; each save() rewrites the whole project file.
 */
class ProjectSaveJob(
    private val project: Timeline,
    private val storage: ProjectRepository
) {
    /**
     * Returns exactly the JSON string written to data.json. The thumbnail download opens a URL
     * connection directly, which Android rejects on the main thread, so callers must run this off
     * it.
     */
    suspend fun save(): String {
        // === CONVERT TO DTOs ===
        val videoDtos = project.videoLayers.map { item ->
            val t = item.position;
            // Flip becomes two booleans: BOTH gives horizontal=true and vertical=true, HORIZONTAL
            // gives true and false, and any other mode gives false for both.
            val flip = item.position.flip
            // Audio volume and fade come from the item's audioTrack when one is attached;
            // otherwise they fall back to the item's own volume and fade.
            VideoDto(
                canvasPosition = TransformDto(
                    t.rotation.toRadians(),
                    flip == FlipMode.HORIZONTAL || flip == FlipMode.BOTH,
                    flip == FlipMode.VERTICAL || flip == FlipMode.BOTH,
                    t.scale, t.marginLeftFromCenter, t.marginTopFromCenter),
                source = VideoSource("", item.uri.toString()),
                id = item.id,
                startTimelineUs = item.startUs,
                endTimelineUs = item.getEndTime(),
                mediaStartUs = item.mediaStartUs,
                mediaEndUs = item.mediaEndUs,
                timelineId = 0,
                filterData = item.lutData?.toFilterDto(),
                adjustments = item.adjustments.toFrameAdjustmentsDto(),
                maxDurationUs = item.maxDuration,
                width = item.width,
                height = item.height,
                audioData = VideoAudio(
                    item.audioTrack?.volume ?: item.volume,
                    (item.audioTrack?.fadeType ?: item.fade).toFadeType()
                ),
                aiData = item.aiContext?.toAIContextDto()

            )
        }

        // The stickers list is stored as AudioDto entries. The when over audioType has no else
        // branch, so adding an editor audio type stops compilation until it is mapped here.
        // ttsData is written only when the item has it.
        val audioDtos = project.stickers.map { item ->
            AudioDto(
                startTimelineUs =  item.startUs,
                endTimelineUs = item.getEndTime(),
                mediaType = AudioSourceDto("", item.uri.toString()),
                id = item.id,
                name = item.name,
                mediaEndUs = item.mediaEndUs,
                mediaStartUs = item.mediaStartUs,
                maxDurationUs = item.maxDurationUs,
                type = when (item.audioType) {
                    app.editor2.AudioType.MUSIC -> AudioType.MUSIC
                    app.editor2.AudioType.VOICEOVER -> AudioType.VOICEOVER
                    app.editor2.AudioType.TTS -> AudioType.TTS
                },
                volume = item.volume,
                fadeData = item.fadeType.toFadeType(),
                ttsData = item.ttsData?.let { t -> TTSAudioDataDto(t.speakerId,t.text,t.speed, t.instruction) }
            )
        }

        // A transition stores the ids of the items at both of its ends and its style as the enum's
        // toString(), so renaming a transition constant changes the saved text.
        val transitions = project.transitions.map { item ->
            TransitionDto(
                id = item.id,
                startTimelineUs = item.startUs,
                endTimelineUs = item.endUs,
                startMediaId = item.startTimelineId,
                endMediaId = item.endTimelineId,
                style = item.transitionType.toString()
            )
        }

        // animatedLayers are saved as GIF overlays, and item.url is stored as the path unchanged.
        val animatedDtos = project.animatedLayers.map { item ->
            val t = item.position;
            val flip = item.position.flip
            OverlayDto(
                canvasPosition = TransformDto(
                    t.rotation.toRadians(),
                    flip == FlipMode.HORIZONTAL || flip == FlipMode.BOTH,
                    flip == FlipMode.VERTICAL || flip == FlipMode.BOTH,
                    t.scale, t.marginLeftFromCenter, t.marginTopFromCenter),
                source = OverlaySourceDto(
                    downloadUrl = "",
                    path = item.url
                ),
                id = item.id,
                startTimelineUs = item.startUs,
                endTimelineUs = item.endUs,
                width = item.width,
                height = item.height,
                type = MediaType2.GIF,
                adjustments = item.adjustments.toFrameAdjustmentsDto(),
                filterData = item.lutData?.toFilterDto(),
                zIndex = item.zIndex,
                motion = item.motion.toOverlayMotionDto(),
                opacity = item.opacity
            )
        }

        // gifLayers are saved as IMAGE overlays; a null uri becomes an empty path instead of a
        // null source.
        val imageDtos = project.gifLayers.map { item ->
            val t = item.position;
            val flip = item.position.flip
            OverlayDto(
                canvasPosition = TransformDto(
                    t.rotation.toRadians(),
                    flip == FlipMode.HORIZONTAL || flip == FlipMode.BOTH,
                    flip == FlipMode.VERTICAL || flip == FlipMode.BOTH,
                    t.scale, t.marginLeftFromCenter, t.marginTopFromCenter),
                source = OverlaySourceDto(
                    downloadUrl = "",
                    path =  item.uri?.toString() ?: ""
                ),
                id = item.id,
                startTimelineUs = item.startUs,
                endTimelineUs = item.endUs,
                width = item.width,
                height = item.height,
                type = MediaType2.IMAGE,
                adjustments = item.adjustments.toFrameAdjustmentsDto(),
                filterData = item.lutData?.toFilterDto(),
                zIndex = item.zIndex,
                motion = item.motion.toOverlayMotionDto(),
                opacity = item.opacity
            )
        }

        // GIF overlays are added before image overlays, and this combined list is the order in
        // which all overlays are saved.
        val legacyOverlays = ArrayList<OverlayDto>();
        legacyOverlays.addAll(animatedDtos)
        legacyOverlays.addAll(imageDtos)

        // shapeLayers are saved as TextDto entries keyed by itemId. Text alignment is mapped value
        // by value, so a new alignment needs a branch here.
        val texts = project.shapeLayers.map { item ->
            TextDto(
                id = item.itemId,
                text = item.text,
                canvasPosition = TransformDto(
                    item.position.rotation.toRadians(),
                    item.position.flip == FlipMode.HORIZONTAL || item.position.flip == FlipMode.BOTH,
                    item.position.flip == FlipMode.VERTICAL || item.position.flip == FlipMode.BOTH,
                    item.position.scale, item.position.marginLeftFromCenter, item.position.marginTopFromCenter),
                startTimelineUs = item.startUs,
                endTimelineUs = item.endUs,
                width = item.width,
                height = item.height,
                fontPath = item.style.fontPath,
                fontName = item.style.fontName,
                fontSize = item.style.size,
                zIndex = item.zIndex,
                textAlignment = when (item.style.textAlignment) {
                    app.editor2.Alignment.LEFT -> Alignment.LEFT
                    app.editor2.Alignment.CENTER -> Alignment.CENTER
                    app.editor2.Alignment.RIGHT -> Alignment.RIGHT
                },
                textColor = item.style.color,
                opacity = item.opacity,
                motion = item.motion.toOverlayMotionDto()
            )
        }

        // textLayers are saved as ImageDto entries and go into media.images below.
        val images = project.textLayers.map { item ->
            ImageDto(
                id = item.id,
                canvasPosition = TransformDto(
                    item.position.rotation.toRadians(),
                    item.position.flip == FlipMode.HORIZONTAL || item.position.flip == FlipMode.BOTH,
                    item.position.flip == FlipMode.VERTICAL || item.position.flip == FlipMode.BOTH,
                    item.position.scale, item.position.marginLeftFromCenter, item.position.marginTopFromCenter),
                endTimelineUs =  item.endUs,
                startTimelineUs = item.startUs,
                width = item.width,
                height = item.height,
                zIndex = item.zIndex,
                source = ImageSource("", item.uri.toString()),
                aiData = item.aiContext?.toAIContextDto(),
                filterData = item.lutData?.toFilterDto(),
                adjustments = item.adjustments.toFrameAdjustmentsDto()
            )
        }

        // audioLayers are saved as template items. Their timelineId is always 0, and their end
        // time comes from getEndTime() rather than a stored end.
        val templates = project.audioLayers.map { item ->
            val uri = item.uri;
            val transform = item.position
            // Uri.EMPTY marks a template that has no local file; both source and thumbnailSource
            // are then null, and the thumbnail code below downloads thumbnailUrl instead.
            // audioData is null when no audioTrack is attached.
            TemplateItemDto(
                id = item.itemId,
                timelineId = 0,
                canvasPosition = TransformDto(
                    transform.rotation.toRadians(),
                    transform.flip == FlipMode.HORIZONTAL || transform.flip == FlipMode.BOTH,
                    transform.flip == FlipMode.VERTICAL || transform.flip == FlipMode.BOTH,
                    transform.scale, transform.marginLeftFromCenter, transform.marginTopFromCenter),
                mediaEndUs = item.mediaEndUs,
                mediaStartUs =  item.mediaStartUs,
                startTimelineUs = item.startUs,
                endTimelineUs = item.getEndTime(),
                width = item.width,
                height = item.height,
                source = if (uri == Uri.EMPTY) null else VideoSource("", uri.toString()),
                thumbnailSource = if (uri == Uri.EMPTY) null else ImageSource("", uri.toString()),
                audioData = item.audioTrack?.run { VideoAudio(volume, fadeType.toFadeType()) },
                filterData = item.lutData?.toFilterDto(),
                adjustments = item.adjustments.toFrameAdjustmentsDto(),
                maxDurationUs = item.maxDurationUs,
                sectionType = when (item.templateType) {
                    app.editor2.SceneSection.INTRO -> SceneSection.INTRO
                    app.editor2.SceneSection.OUTRO -> SceneSection.OUTRO
                    app.editor2.SceneSection.SCENE -> SceneSection.SCENE
                },
                projectTemplateId = item.templateId,
                templateId = item.templateProjectId,
                templateScreenId = item.screenId,
                status = when (item.renderState) {
                    // IDLE and RENDERING both save as RENDERING, so an item that has not started
                    // rendering reloads as rendering.
                    app.editor2.ProcessState.IDLE,
                     app.editor2.ProcessState.RENDERING -> ProcessState.RENDERING
                    app.editor2.ProcessState.READY -> ProcessState.READY
                    app.editor2.ProcessState.ERROR -> ProcessState.ERROR
                },
                statusMessage = item.renderingProgress,
                thumbnailUrl = item.thumbnailUrl,
                quality = VideoQuality.toHeight(item.quality)
            )
        }

        // Only images and videos are passed; any other MediaDto fields keep their constructor
        // defaults.
        val media = MediaDto(
            images = images,
            videos = videoDtos,
        )

        // The pending canvas is null when the timeline has no pendingTransition; canvas below
        // always comes from defaultTransition.
        val pendingTransition = if (project.pendingTransition != null) CanvasDto(
            aspectRatio = project.pendingTransition!!.getRatio(),
            width = project.pendingTransition!!.getWidth(),
            height = project.pendingTransition!!.getHeight()
        ) else null;

        val canvas = CanvasDto(
            aspectRatio = project.defaultTransition.getRatio(),
            width = project.defaultTransition.getWidth(),
            height = project.defaultTransition.getHeight()
        )

        // The arguments are positional, so their order must match TimelineDto's constructor:
        // pending canvas, canvas, templates, media, transitions, texts, overlays, audio.
        val timeline = TimelineDto(
                pendingTransition,
                canvas,
                templates,
                media,
                transitions,
                texts,
                legacyOverlays,
                audioDtos
            )

        // === SAVE TO DISK ===
        val id = project.selectionId
        var projectName: String? = project.name;
        // Date(project.id) treats the id as epoch milliseconds; the same id is saved below as the
        // project's time.
        if (projectName == null) projectName = storage.dateFormat.format(Date(project.id))
        // Set before ProjectDto is built so that timeEnded records this save; the in-memory
        // Timeline keeps the new value too.
        project.endTime = System.currentTimeMillis()

        val userPair = storage.apiService.getProjectFlowSource().getCurrentUser();
        // Any result that is not an AuthUser, including null, saves user id -1 and an empty email.
        val authUser = userPair as? AuthUser
        val userId = authUser?.getUserIdInt() ?: -1
        val userEmail = authUser?.email ?: ""

        val projectData = ProjectDto(
            timeline = timeline,
            originalProjectId = id,
            projectId = project.projectId,
            name = projectName,
            time = project.id,
            timeEnded = project.endTime,
            user = UserInfoDto(userId, userEmail)
        )

        // The adapter comes from the repository's configured Moshi instance, so custom adapters
        // registered there apply to every nested DTO.
        val adapter = MoshiTypes.toJsonAdapter<ProjectDto>(storage.json)
        val json = adapter.toJson(projectData)
        // Save to disk
        val projectDir = File(storage.context.filesDir, "projects/${id}")
        // The folder is keyed by selectionId, not projectId; mkdirs also creates the projects
        // parent on first use.
        if (!projectDir.exists()) projectDir.mkdirs()

        val jsonFile = File(projectDir, "data.json")
        // writeText replaces the previous file in full, using UTF-8.
        jsonFile.writeText(json)

        // The first item in the timeline's sorted order supplies the thumbnail; an empty timeline
        // leaves this null and skips thumbnail work.
        val needThumbnail: AiItem? =
            project.getSortedItems().firstOrNull()
        val thumbnailFile = File(projectDir, "thumbnail.jpg")
        // An empty placeholder is created so the upload below always has a file, even when neither
        // branch writes any bytes.
        if (!thumbnailFile.exists()) thumbnailFile.createNewFile()
        if (needThumbnail != null) {
            // pendingJob is updated before any work is done, so a failed download still counts as
            // done. A later save with the same first item will not retry it.
            if (needThumbnail != storage.pendingJob) {
                storage.pendingJob = needThumbnail
                val url = needThumbnail.getUri().toString()
                // Templates without a local file get their thumbnail downloaded; anything else gets its first frame extracted
                if (url.isEmpty() && (needThumbnail.getType() == ItemType.Template)) {
                    // The template DTO with the same id supplies thumbnailUrl; first() throws
                    // NoSuchElementException when no template matches.
                    val second =
                        templates.first { it.id == needThumbnail.getId() }.thumbnailUrl;
                    val file = thumbnailFile
                    // The stream is opened before the try so that the catch can close it; opening
                    // it also truncates the placeholder.
                    val outputStream = file.outputStream()
                    try {
                        // A response that does not decode gives a null bitmap, which fails at
                        // compress and ends up in the catch.
                        val bitmap = URL(second).openConnection().inputStream.use {
                            BitmapFactory.decodeStream(it)
                        };
                        if (!file.exists()) file.mkdirs()
                        var quality = 100;
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                        outputStream.flush()
                        outputStream.close()
                    } catch (e: Throwable) {
                        // The error is reported and logged but not rethrown, so the upload and
                        // refresh below still run with an empty or partial file.
                        ErrorReporter.instance().report(e);
                        AppLog.e(e)
                        outputStream.close()
                    }
                } else {
                    val output = thumbnailFile.absolutePath
                    val filePath = if (needThumbnail.getUri().scheme == "content") {
                        FFmpegKitConfig.getSafParameterForRead(storage.store.context, needThumbnail.getUri())
                    } else {
                        needThumbnail.getUri().path
                    };
                    // For input /a/b.mp4 the command is -i "/a/b.mp4" -vframes 1 -y "<thumbnail
                    // path>": one frame, overwriting the placeholder.
                    val command = "-i ${quoteArgument(filePath.toString())} -vframes 1 -y ${quoteArgument(output)}"
                    com.facebook.imagepipeline.nativecode.AsyncHelper.executeFfmpegCommand(command);
                }
                // This runs for both branches, under projectId rather than the selectionId used
                // for the folder.
                storage.uploadThumbnail(project.projectId, thumbnailFile)
            }
        }
        // Runs on every save, including those that skipped thumbnail work.
        storage.refreshProjects()
        return json
    }

    /**
     * Wraps the value in double quotes and turns each inner double quote into close quote,
     * single-quoted quote, reopen; for example a"b becomes "a"'"'"b".
     */
    private fun quoteArgument(value: String): String =
        "\"" + value.replace("\"", "\"'\"'\"") + "\""
}
