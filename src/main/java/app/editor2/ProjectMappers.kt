/*
 * Converts saved project data to and from the editor's in-memory models, and refits element layout
 * for two canvas ratios. adaptTimeline passes every overlay, text, template, video and image
 * transform through toPortraitTransform or toLandscapeTransform, chosen by the ratio string. The
 * other functions come in to/from pairs for fades, frame adjustments, AI generation state and
 * colour filters, plus one-way motion writers; most map field by field, with the exceptions noted
 * at each function.
 */
package app.editor2

import app.ads.MultiRoleHandler
import app.ads.ProjectUtils
import app.project.ProjectModeHandler
import app.texttoimage2.QuaveRioParams
import app.texttoimage2.TextToImageId
import app.timeline.Adjustments
import app.timeline.AiContext
import app.timeline.FailedState
import app.timeline.GeneratingState
import app.timeline.LutData
import app.timeline.MotionItem
import app.timeline.OverlayMotion
import app.timeline.ReadyState
import com.lanrovo.redwood.project.AIContextDto
import com.lanrovo.redwood.project.AIImagePendingDataDto
import com.lanrovo.redwood.project.FilterDto
import com.lanrovo.redwood.project.FrameAdjustmentsDto
import com.lanrovo.redwood.project.MediaDto
import com.lanrovo.redwood.project.MotionItemDto
import com.lanrovo.redwood.project.OverlayMotionDto
import com.lanrovo.redwood.project.TimelineDto
import com.lanrovo.redwood.project.TransformDto

val timelineSerializer = ProjectModeHandler(6)

val frameSerializer = ProjectUtils(6)

val motionSerializer = MultiRoleHandler(6)

/**
 * Returns a copy with only transforms refitted for a 3:4 or 4:3 canvas, and the same instance for
 * any other ratio; list order and sizes are kept, a null templates list stays null, and media is
 * rebuilt from its videos and images.
 */
fun adaptTimeline(dto: TimelineDto): TimelineDto {
    val canvas = dto.canvas
    val overlays = dto.overlays
    val text = dto.text
    val templates = dto.templates
    val videos = dto.media.videos
    val images = dto.media.images

    // For example, on a 3:4 canvas an overlay at marginTop 229 and scale 1.0 ends at marginTop 289
    // and scale about 1.262, with marginLeft unchanged.
    return when (canvas.ratio) {
        "3:4" -> {
            dto.copy(
                overlays = overlays.map { it.copy(transform = toPortraitTransform(it.transform)) },
                text = text.map { it.copy(transform = toPortraitTransform(it.transform)) },
                templates = templates?.map { it.copy(transform = toPortraitTransform(it.transform)) },
                media = MediaDto(
                    videos = videos.map { it.copy(transform = toPortraitTransform(it.transform)) },
                    images = images.map { it.copy(transform = toPortraitTransform(it.transform)) }
                )
            )
        }

        "4:3" -> {
            dto.copy(
                overlays = overlays.map { it.copy(transform = toLandscapeTransform(it.transform)) },
                text = text.map { it.copy(transform = toLandscapeTransform(it.transform)) },
                templates = templates?.map { it.copy(transform = toLandscapeTransform(it.transform)) },
                media = MediaDto(
                    videos = videos.map { it.copy(transform = toLandscapeTransform(it.transform)) },
                    images = images.map { it.copy(transform = toLandscapeTransform(it.transform)) }
                )
            )
        }

        else -> dto
    }
}

// Transform helpers (explicit numbers)
// A width of 1145px maps to 1445px
fun toPortraitTransform(
    t: TransformDto,
): TransformDto {
    // Margin and scale use the same ratio, so a margin of 0 stays 0; all other transform fields
    // are copied unchanged.
    val src = 1145.0
    val dstWidth = 1445.0

    // marginTop scaled to the 1445 width
    val newMarginY = (t.marginTop / src) * dstWidth

    // scale: if 1145 -> 1445 then scale_x = 1445 / 1145
    val scaleFactor = dstWidth / src // ≈ 1.26200873362445
    val newScale = t.scale * scaleFactor

    return t.copy(
        marginTop = newMarginY,
        scale = newScale,
    )
}


/**
 * Mirrors toPortraitTransform on the horizontal axis: marginLeft 572.5 becomes 722.5, scale grows
 * by the same ratio, and marginTop is left as it was.
 */
fun toLandscapeTransform(
    t: TransformDto,
): TransformDto {
    val src = 1145.0
    val dstWidth = 1445.0

    // marginLeft scaled to the 1445 width
    val newMarginLeft = (t.marginLeft / src) * dstWidth

    // scale proportional to target width
    val scaleFactor = dstWidth / src // ≈ 1.262...
    val newScale = t.scale * scaleFactor

    return t.copy(
        marginLeft = newMarginLeft,
        scale = newScale,
    )
}

/**
 * toFadeType below is its exact inverse; adding a constant to either enum breaks these exhaustive
 * when expressions until both are extended.
 */
fun FadeType.toFadeModel() = when (this) {
    FadeType.NoFade -> app.transition.FadeType.NoFade
    FadeType.FadeIn -> app.transition.FadeType.FadeIn
    FadeType.FadeOut -> app.transition.FadeType.FadeOut
    FadeType.FadeInOut -> app.transition.FadeType.FadeInOut
}

/**
 * Copies the six values one to one; toFrameAdjustmentsDto is the reverse, so a new field must be
 * added on both sides.
 */
fun FrameAdjustmentsDto.fromFrameAdjustmentsDto(): Adjustments {
    return Adjustments(
        exposure = this.exposure,
        contrast = this.contrast,
        brightness = this.brightness,
        saturation = this.saturation,
        hue = this.hue,
        vibrance = this.vibrance
    )
}

fun app.transition.FadeType.toFadeType() = when (this) {
    app.transition.FadeType.NoFade -> FadeType.NoFade
    app.transition.FadeType.FadeIn -> FadeType.FadeIn
    app.transition.FadeType.FadeOut -> FadeType.FadeOut
    app.transition.FadeType.FadeInOut -> FadeType.FadeInOut
}

/**
 * The motion type is written as its toString text, and durationUs is copied unchanged.
 */
fun MotionItem.toMotionItemDto() = MotionItemDto(
    motionType = this.motionType.toString(),
    durationUs = this.durationUs
)

fun Adjustments.toFrameAdjustmentsDto(): FrameAdjustmentsDto {
    return FrameAdjustmentsDto(
        exposure = this.exposure,
        contrast = this.contrast,
        brightness = this.brightness,
        saturation = this.saturation,
        hue = this.hue,
        vibrance = this.vibrance
    )
}

/**
 * GENERATING becomes a GeneratingState only when pending data exists; the type "image_to_video"
 * selects video parameters, and any other type value is read as a text-to-image id.
 */
fun AIContextDto.toAiModel(): AiContext {
    return AiContext(
        projectId = this.projectId,
        status = when (this.status) {
            RenderState.READY -> ReadyState
            RenderState.FAILED -> FailedState
            // Without pending data a generating item counts as failed
            RenderState.GENERATING -> this.aiImagePendingDataDto
                ?.let {
                    // Missing numbers default to 0, so a video entry without an estimate yields 0
                    // ms and 0 seconds.
                    GeneratingState(
                        if(it.type == "image_to_video")
                            QuaveRioParams(
                            it.projectId,
                            it.estimatedGenerationTimeMs ?: 0L,
                            it.videoDurationSeconds ?: 0
                            )
                        else TextToImageId(
                            it.projectId,
                            it.imageId ?: 0
                        )
                    )
                }
                ?: FailedState
        }
    )
}

/**
 * Inverse of toAiModel: pending data is written only for a GeneratingState, imageId is null for
 * video parameters, and "text_to_image" is read back through toAiModel's fallback branch.
 */
fun AiContext.toAIContextDto(): AIContextDto {
    return AIContextDto(
        projectId = this.projectId,
        status = when (this.status) {
            FailedState -> RenderState.FAILED
            ReadyState -> RenderState.READY
            is GeneratingState -> RenderState.GENERATING
        },
        aiImagePendingDataDto = (this.status as? GeneratingState)
            ?.pendingData
            ?.let {
                when (it) {
                    is TextToImageId ->
                        AIImagePendingDataDto(
                            projectId = it.projectId,
                            imageId = it.imageId,
                            type = "text_to_image"
                        )

                    is QuaveRioParams ->
                        AIImagePendingDataDto(
                            projectId = it.projectId,
                            imageId = null,
                            type = "image_to_video",
                            videoDurationSeconds = it.videoDurationSeconds,
                            estimatedGenerationTimeMs =
                                it.estimatedGenerationTimeMs
                        )

                }
            }
    )
}

/**
 * A null filter maps to null; otherwise the kind is fixed to "2D" and the LUT id, intensity and
 * path are passed on.
 */
fun LutData?.toFilterDto(): FilterDto? {
    if(this == null) return null
    return FilterDto("2D", this.lutId, this.intensity, this.lutPath)
}

/**
 * Reads name, intensity and path back; the kind is not read, so "2D" is only restored when the
 * filter is written again.
 */
fun FilterDto?.toFilter(): app.timeline.LutData? {
    if(this == null) return null
    return app.timeline.LutData(
        lutId= this.name,
        intensity = this.intensity,
        lutPath = this.path)
}

/**
 * Each of the in, out and loop motions goes through toMotionItemDto.
 */
fun OverlayMotion.toOverlayMotionDto() = OverlayMotionDto(
    inMotionType = this.inMotionType.toMotionItemDto(),
    outMotionType = this.outMotionType.toMotionItemDto(),
    loopMotionType = this.loopMotionType.toMotionItemDto()
)
