package tasks

import app.templates.model.Record
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto
import kotlin.coroutines.Continuation

/**
 * The references step of the intro selection's sync (kind 1): each fetched intro template at its
 * position in its category.
 */
class IntroSyncStep(
    private val kind: Int,
    continuation: Continuation<*>?,
) : suspend (List<CategoryTemplatesDto>) -> List<Record> {

    override suspend fun invoke(categories: List<CategoryTemplatesDto>): List<Record> =
        categories.flatMap { category ->
            category.templates.mapIndexed { position, template -> Record(category.categoryId, template.id, position) }
        }
}
