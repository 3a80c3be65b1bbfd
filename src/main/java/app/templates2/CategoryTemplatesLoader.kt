/*
 * Finishes a category load. It awaits an optional extra category and puts it first, then starts a
 * background task over the list. For each category it runs the template-loaded and favorite-check
 * callbacks in parallel and waits for both before moving on. The background task's result goes to
 * onComplete.
 */
package app.templates2

import account.TaskContinuation
import app.editor.SuspendTask
import app.tasks6.ResumableTask
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class CategoryTemplatesLoader {

    suspend fun loadCategoryTemplates(
        scope: CoroutineScope,
        categoryTemplatesDeferred: Deferred<CategoryTemplatesDto?>,
        loadedCategories: MutableList<CategoryTemplatesDto>,
        onComplete: suspend (List<CategoryTemplatesDto>) -> Unit,
        onTemplateLoaded: suspend (CategoryTemplatesDto) -> Unit,
        onFavoriteCheck: suspend (CategoryTemplatesDto) -> Unit
    ) {
        val categoryTemplates = categoryTemplatesDeferred.await()
        // The insertion happens before the task and the loop start, so both see the extra category
        // at index 0.
        categoryTemplates?.let { loadedCategories.add(0, it) }
        val taskDeferred = scope.async(block = SuspendTask(loadedCategories, null, 23))

        loadedCategories.forEachIndexed { index, item ->
            val deferredList = listOf(
                scope.async(block = TaskContinuation(onTemplateLoaded, item, index, null)),
                scope.async(block = ResumableTask(onFavoriteCheck, item, null, 3))
            )
            deferredList.awaitAll()
        }

        val result = taskDeferred.await()
        onComplete(result)
    }
}
