package core

import com.lanrovo.core.network.templates.model.CategoryTemplatesDto
import com.lanrovo.sync.workers.SyncWorker
import kotlin.coroutines.Continuation
import repositories.IntroWithCategoriesRepositoryImpl
import repositories.TemplatesWithCategoriesRepositoryImpl

/**
 * The fetch step of a category sync: the categories with the given ids and their templates, in
 * the app's language, from templates-by-categories. Kind 17 fetches for the template page's
 * repository, kind 16 for the intro selection's; both ask for the first page of each category.
 * A failed call gives null.
 */
class RepositorySyncStep(
    private val repository: Any,
    private val worker: SyncWorker,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (List<Int>) -> List<CategoryTemplatesDto>? {

    override suspend fun invoke(ids: List<Int>): List<CategoryTemplatesDto>? {
        val api = when (kind) {
            17 -> (repository as TemplatesWithCategoriesRepositoryImpl).api
            else -> (repository as IntroWithCategoriesRepositoryImpl).api
        }
        val response = api.getTemplatesByCategories(worker.getImageCachePath(), ids, 0, 20, null)
        return if (response.isSuccessful) response.body()?.data else null
    }
}
