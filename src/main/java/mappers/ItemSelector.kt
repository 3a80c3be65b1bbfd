/*
 * Turns one stored template row into a TemplateModel. createItem copies the fields in constructor
 * order and converts each duration and thumbnail along the way, and thumbnail supplies the image
 * paths.
 */
package mappers

import app.model.AspectRatio
import app.model.DurationModel
import app.model.TemplateModel
import app.model.TemplateModelId
import app.model.TemplateThumbnailModel
import app.model.TemplateType
import app.templates.model.TemplateEntity
import com.lanrovo.core.database.templates.model.TemplateEntityDuration
import com.lanrovo.core.database.templates.model.TemplateEntityThumbnail

/**
 * Stored templates as the template lists show them, the way com.bumptech.glide.c_2.h maps the
 * backend's templates: an unknown type is a template, an unknown ratio wide screen, missing texts
 * empty; a template that names a template id is a preset; durations by their name.
 */
object ItemSelector {

    /**
     * Arguments are positional, so their order must follow TemplateModel's constructor. Title and
     * description are both strings and could be swapped without a compile error. A null durations
     * list gives an empty map, associate keeps the last of any repeated name, and
     * filterAspectRatio is only passed through.
     */
    @JvmStatic
    fun createItem(entity: TemplateEntity, filterAspectRatio: AspectRatio?): TemplateModel =
        TemplateModel(
            TemplateModelId(entity.id.value),
            entity.template != null,
            entity.template,
            entity.description ?: "",
            entity.title ?: "",
            entity.favorite,
            TemplateType.byValue[entity.type] ?: TemplateType.TEMPLATE,
            entity.maxQuality,
            entity.previewUrl ?: "",
            entity.isPremium,
            AspectRatio.BY_VALUE[entity.aspectRatio] ?: AspectRatio.WIDE_SCREEN,
            entity.thumbnailLook,
            entity.thumbFavorite,
            entity.durations.orEmpty().map { it as TemplateEntityDuration }.associate { duration ->
                duration.name to DurationModel(
                    duration.templateId, duration.duration, duration.name, duration.linkName,
                    AspectRatio.BY_VALUE[duration.aspectRatio] ?: AspectRatio.WIDE_SCREEN,
                    duration.thumbnail?.let(::thumbnail), duration.previewVideoLowQuality, duration.previewVideo,
                    duration.cfUid,
                )
            },
            entity.originalThumbnail?.let(::thumbnail),
            entity.thumbnailWidescreen?.let(::thumbnail),
            entity.previewVideoLowQuality,
            entity.previewVideo,
            entity.numberOfScreens,
            entity.rendCount,
            filterAspectRatio,
            entity.maxDurationMinutes,
            entity.duration,
            entity.cfUid,
        )

    /**
     * Called only through ?.let, so a null stored thumbnail stays null in the model. The four
     * paths are copied in the same order they are read.
     */
    private fun thumbnail(stored: TemplateEntityThumbnail) =
        TemplateThumbnailModel(stored.filePath1xJpeg, stored.filePath2xJpeg, stored.filePath1xWebp, stored.filePath2xWebp)
}
