/*
 * Runs a template load as a fixed sequence of caller-supplied suspend steps: initialize, fetch
 * category ids, obtain the getUserId deferred, and request templates for those ids. The results
 * then go to CategoryTemplatesLoader. Returns false when the request fails or carries null data,
 * and true once loading finishes.
 */
package app.templates2

import app.network.ApiResponse
import com.lanrovo.core.model.config.TemplateCategoryIdsModel
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext

class CategoryIdsLoader {

    suspend fun loadCategoryIds(
        getCategoryIds: suspend () -> TemplateCategoryIdsModel,
        getTemplateIds: suspend (List<Int>) -> ApiResponse<List<CategoryTemplatesDto>>,
        initialize: suspend () -> Unit,
        getUserId: suspend CoroutineScope.() -> Deferred<CategoryTemplatesDto?>,
        onComplete: suspend (List<CategoryTemplatesDto>) -> Unit,
        onTemplateLoaded: suspend (CategoryTemplatesDto) -> Unit,
        onFavoriteCheck: suspend (CategoryTemplatesDto) -> Unit
    ): Boolean {
        withContext(coroutineContext) {
            initialize()
        }
        val categoryIds = getCategoryIds()
        // withContext returns only after coroutines started in its block complete, so any child
        // launched by getUserId here finishes before the template request starts.
        val userIdDeferred = withContext(coroutineContext) { getUserId() }
        val response = getTemplateIds(categoryIds.ids)
        if (!response.isSuccess) {
            return false
        }
        val data = response.data ?: return false

        // The list is copied into a mutable one because the loader may insert the deferred's
        // category at index 0.
        val mutableData = data.toMutableList()
        withContext(coroutineContext) {
            CategoryTemplatesLoader().loadCategoryTemplates(
                this, userIdDeferred, mutableData, onComplete, onTemplateLoaded, onFavoriteCheck
            )
        }
        return true
    }
}
