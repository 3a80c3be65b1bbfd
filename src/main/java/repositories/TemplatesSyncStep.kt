/*
 * Turns the categories fetched for the template page into template rows. Each category's templates
 * are flattened into one list, and duplicates across categories are dropped by backend id. Each
 * remaining template is then mapped by templateEntity, whose nested thumbnails go through
 * thumbnail. The repositories that show templates straight from the backend also call
 * templateEntity, so its argument order must keep matching the TemplateEntity constructor.
 */
package repositories

import app.templates.model.TemplateEntity
import app.templates.model.TemplateId
import com.lanrovo.core.database.templates.model.TemplateEntityDuration
import com.lanrovo.core.database.templates.model.TemplateEntityThumbnail
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto
import com.lanrovo.core.network.templates.model.TemplateDto
import com.lanrovo.core.network.templates.model.TemplateThumbnailDto
import com.lanrovo.sync.workers.SyncWorker
import kotlin.coroutines.Continuation

/**
 * The templates step of the template page's sync (kind 0): every fetched template, once, as the
 * templateEntity table stores it.
 */
class TemplatesSyncStep(
    private val repository: TemplatesWithCategoriesRepositoryImpl,
    private val worker: SyncWorker,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (List<CategoryTemplatesDto>) -> List<TemplateEntity> {

    /**
     * Example: category A with templates 1 and 2 and category B with 2 and 3 give 1, 2, 3.
     * Template 2 comes from A's copy, because distinctBy keeps the first occurrence. An empty
     * category list gives an empty result.
     */
    override suspend fun invoke(categories: List<CategoryTemplatesDto>): List<TemplateEntity> =
        categories.flatMap { it.templates }.distinctBy { it.id }.map(::templateEntity)
}

/** A template from the backend as the templateEntity table stores it. */
fun templateEntity(dto: TemplateDto): TemplateEntity =
    TemplateEntity(
        TemplateId(dto.id), dto.templateId, dto.description,
        dto.durations?.map { duration ->
            TemplateEntityDuration(
                duration.templateId, duration.duration, duration.name, duration.linkName,
                duration.thumbnail?.let(::thumbnail), duration.previewVideoLowQuality,
                duration.previewVideo, duration.aspectRatio, duration.cfUid,
            )
        },
        dto.favorite, dto.numberOfScreens, dto.type, dto.rendCount, dto.title, dto.videoUrl,
        dto.order, dto.maxQuality, dto.previewUrl, dto.isPremium, dto.hasPremiumScreens,
        dto.aspectRatio, dto.thumbnailLook, dto.thumbFavorite, dto.thumbnailWidescreen?.let(::thumbnail),
        dto.maxDurationMinutes, dto.originalThumbnail?.let(::thumbnail), dto.previewVideoLowQuality,
        dto.previewVideo, dto.duration, dto.cfUid,
    )

/**
 * Maps the four rendition paths one to one. Callers apply it through let, so a missing thumbnail
 * stays null rather than becoming an empty thumbnail.
 */
private fun thumbnail(dto: TemplateThumbnailDto) =
    TemplateEntityThumbnail(dto.filePath1xJpeg, dto.filePath2xJpeg, dto.filePath1xWebp, dto.filePath2xWebp)
