/*
 * Converts AI context, frame adjustment, fade, motion and filter values between DTO and model
 * types, and rescales item transforms when the canvas ratio is 3:4 or 4:3. Results are built with
 * copy or constructors, so callers get new objects. The read/write pairs should stay symmetric.
 * The ratio adjustment relies on the two scaleTransform functions further down.
 */
package app.project.convert

import com.lanrovo.redwood.project.AIContextDto
import com.lanrovo.redwood.project.AIImagePendingDataDto
import com.lanrovo.redwood.project.FilterDto
import com.lanrovo.redwood.project.FrameAdjustmentsDto
import com.lanrovo.redwood.project.MediaDto
import com.lanrovo.redwood.project.MotionItemDto
import com.lanrovo.redwood.project.OverlayMotionDto
import com.lanrovo.redwood.project.TimelineDto
import com.lanrovo.redwood.project.TransformDto
import app.dispatch8.AiMapper
import app.dispatch8.ProjectParser
import app.dispatch8.ProjectLoader
import fade.FadeMode
import pending.AssetRef
import pending.ImageRef
import pending.TextPendingData
import app.timeline.Adjustment
import app.timeline.AiContext
import app.timeline.FailedState
import projectmodel.FilterEffect
import app.timeline.GeneratingItem
import app.timeline.MotionItem
import app.timeline.OverlayMotion
import projectmodel.ReadyState
import app.timeline.TrackType2

/**
 * Mapper for converting between DTOs and domain models.
 * Also handles ratio-based transform adjustments.
 */
object ProjectMapper {

    /**
     * Adjusts the transforms of all timeline items when the canvas ratio is 3:4 or 4:3.
     * Any other ratio returns the timeline unchanged.
     *
     * @param timeline The timeline DTO to adjust
     * @return A new timeline DTO with adjusted items
     */
    fun adjustTimelineForRatio(
        timeline: TimelineDto
    ): TimelineDto {
        val newTimeline = timeline.canvas
        val oldTimeline =timeline.overlays
        val newFps = timeline.texts
        val oldFps=timeline.templateItems
        val oldController = timeline.media
        val newVideo = oldController.videos
        val newImage = oldController.images


        // The ratio is matched as an exact string. "3:4" picks portrait scaling, "4:3" picks
        // landscape scaling, and any other spelling such as "3 : 4" returns the timeline
        // untouched.
        val adjustMainTrack = newTimeline.ratio=="3:4"

        val adjustTrack  =newTimeline.ratio=="4:3"


        if (adjustMainTrack) {

            // templateItems may be null; a null list stays null rather than becoming empty, while
            // the other four lists are always rebuilt.
            val item =oldFps?.map {
                it.copy(transform = scaleTransformForPortrait(it.transform))
            }
            val image = newImage.map {
                it.copy(transform = scaleTransformForPortrait(it.transform))
            }

            val video = newVideo.map {
                it.copy(transform = scaleTransformForPortrait(it.transform))
            }

            val text = newFps.map {
                it.copy(transform = scaleTransformForPortrait(it.transform))
            }

            val overlay = oldTimeline.map {

                it.copy(transform = scaleTransformForPortrait(it.transform))
            }

            // Images and videos go back into a fresh MediaDto, and all five collections get the
            // same scaling, so items keep their positions relative to each other.
            return timeline.copy(templateItems = item, media = MediaDto(image, video), texts = text, overlays = overlay)
        } else if (adjustTrack) {

            val item =oldFps?.map {
                it.copy(transform = scaleTransformForLandscape(it.transform))
            }
            val image = newImage.map {
                it.copy(transform = scaleTransformForLandscape(it.transform))
            }

            val video = newVideo.map {
                it.copy(transform = scaleTransformForLandscape(it.transform))
            }

            val text = newFps.map {
                it.copy(transform = scaleTransformForLandscape(it.transform))
            }

            val overlay = oldTimeline.map {

                it.copy(transform = scaleTransformForLandscape(it.transform))
            }

            return timeline.copy(templateItems = item, media = MediaDto(image, video), texts = text, overlays = overlay)
        } else {
            return timeline
        }
    }

    val emptyAiMapper = AiMapper()
    val emptyAiItemMapper = ProjectParser(6)
    val emptyFrameMapper = ProjectLoader(6)



    fun toAiContextModel(dto: AIContextDto, aiItemType: TrackType2): AiContext {

        // A generating item without pending data is treated as failed.
        val state = when(dto.status) {
            // The pending reference is rebuilt from the type string. "image_to_video" gives an
            // AssetRef, "avatar" gives an ImageRef, and anything else, null included, gives a
            // TextPendingData. Missing ids become 0L and a missing duration becomes 0.
            AiStatus.GENERATING -> dto.pendingData?.let {
                GeneratingItem(
                    if (it.type == "image_to_video") {
                        AssetRef(it.id, it.sourceId ?: 0L, it.duration?.toInt() ?: 0)
                    } else if (it.type == "avatar") {
                        ImageRef(it.duration?.toInt() ?: 0, it.id, it.sourceId ?: 0L, null)
                    } else {
                        TextPendingData(it.id, it.resultId ?: 0L)
                    }
                )
            } ?: FailedState
            AiStatus.FAILED -> FailedState
            AiStatus.READY -> ReadyState
        }
        // An unknown stored key falls back to IMAGE.
        val previousTrackType = dto.itemType?.let { TrackType2.byKey[it] ?: TrackType2.IMAGE }?:aiItemType


        return AiContext(dto.id,state, previousTrackType)

    }


    fun toAiContextDto(model: AiContext): AIContextDto {
        val status = when (model.state) {
            is GeneratingItem -> AiStatus.GENERATING
            FailedState -> AiStatus.FAILED
            ReadyState -> AiStatus.READY
        }
        // A GeneratingItem with null pendingData is written as GENERATING without pending data,
        // which toAiContextModel reads back as FailedState. The written type strings match the
        // read side, where "text_to_image" lands in the fallback branch.
        val pendingData = when (val s = model.state) {
            is GeneratingItem -> s.pendingData?.let {
                // Ids defaulted to 0L on read are written back as 0, not null.
                when (it) {
                    is TextPendingData -> AIImagePendingDataDto(it.id, it.resultId, "text_to_image")
                    is AssetRef -> AIImagePendingDataDto(it.id, null, "image_to_video", it.duration, it.sourceId)
                    is ImageRef -> AIImagePendingDataDto(it.id, null, "avatar", it.duration, it.sourceId)
                }
            }
            else -> null
        }
        // The key written here is the one TrackType2.byKey resolves on read.
        val type = model.itemType.key
        return AIContextDto(model.id,status,pendingData, type)
    }


    fun toFrameAdjustmentsModel(dto: FrameAdjustmentsDto): Adjustment {
        // Fields go by position, so this order must match both constructors and the order in
        // toFrameAdjustmentsDto.
        return Adjustment(dto.brightness,dto.contrast,dto.saturation,dto.exposure,dto.highlights,dto.shadows)
    }

    fun toFrameAdjustmentsDto(adjustment: Adjustment): FrameAdjustmentsDto {
        return FrameAdjustmentsDto(adjustment.brightness, adjustment.contrast, adjustment.saturation, adjustment.exposure, adjustment.highlights, adjustment.shadows)
    }

    fun toFadeTypeModel(dto: FadeType): FadeMode {
        // The when has no else, so adding a case to either fade type stops compilation until both
        // mappings are updated.
        val fade = when (dto) {
            FadeType.NoFade -> FadeMode.NoFade
            FadeType.FadeIn -> FadeMode.FadeIn
            FadeType.FadeOut -> FadeMode.FadeOut
            FadeType.FadeInOut -> FadeMode.FadeInOut
        }
        return fade
    }

    fun toFadeTypeFromModel(dto1: FadeMode): FadeType {
        val fade  = when (dto1) {
            FadeMode.NoFade -> FadeType.NoFade
            FadeMode.FadeIn -> FadeType.FadeIn
            FadeMode.FadeOut -> FadeType.FadeOut
            FadeMode.FadeInOut -> FadeType.FadeInOut
        }

        return  fade
    }

    /**
     * The model id is stored via toString; the speed multiplier is copied unchanged.
     */
    fun toMotionItemDto(item: MotionItem) = MotionItemDto(
        id = item.id.toString(),
        speedMultiplier = item.speedMultiplier
    )

    fun toOverlayMotionDto(motion: OverlayMotion) = OverlayMotionDto(
        enter = toMotionItemDto(motion.enter),
        main = toMotionItemDto(motion.main),
        exit = toMotionItemDto(motion.exit)
    )

    /**
     * Only scale and y change. y is divided by 1145, then multiplied by 1445, so 1145 becomes 1445
     * and 0 stays 0. The scale multiplier equals 1445/1145, so a scale of 1.0 becomes about 1.262.
     */
    fun scaleTransformForPortrait(transform: TransformDto): TransformDto {
        return transform.copy(
            scale = transform.scale * 1.262008733624454,
            y = transform.y / 1145 * 1445
        )
    }


    /**
     * For 4:3, x gets the same stretch that y gets in scaleTransformForPortrait, and y is left
     * unchanged.
     */
    fun scaleTransformForLandscape(transform: TransformDto): TransformDto {
        return transform.copy(
            scale = transform.scale * 1.262008733624454,
            x = transform.x / 1145 * 1445
        )
    }

    /**
     * Converts [FilterDto] to [FilterEffect].
     */
    fun toFilterModel(dto: FilterDto?): FilterEffect? {
        // A null DTO gives a null filter; the DTO's type field is not carried into the model.
        return dto?.let {
            FilterEffect(
                name = it.name,
                intensity = it.intensity,
                url = it.url
            )
        }
    }

    /**
     * Converts a filter effect to its DTO representation.
     */
    fun toFilterDto(filter: FilterEffect?): FilterDto? {
        // The type is always written as "2D", whatever type was stored before.
        return filter?.let {
            FilterDto(
                type = "2D",
                name = it.name,
                intensity = it.intensity,
                url = it.url
            )
        }
    }

}
