package work

import app.templates.model.Record
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto
import com.lanrovo.sync.workers.SyncWorker
import kotlin.coroutines.Continuation
import repositories.TemplatesWithCategoriesRepositoryImpl

/**
 * The references step of the template page's sync (kind 2): each fetched template at its
 * position in each category the backend lists it in.
 */
class WorkerSyncStep(
    private val repository: TemplatesWithCategoriesRepositoryImpl,
    private val worker: SyncWorker,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (List<CategoryTemplatesDto>) -> List<Record> {

    override suspend fun invoke(categories: List<CategoryTemplatesDto>): List<Record> =
        categories.flatMap { category ->
            category.templates.mapIndexed { position, template -> Record(category.categoryId, template.id, position) }
        }
}
