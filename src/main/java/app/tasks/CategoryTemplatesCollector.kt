/*
 * Puts an awaited leading DTO at the front of a shared list, starts one background job over that
 * list, then walks the categories in order, waiting for two concurrent jobs per category before
 * moving on. After the last category, the background job's result is awaited and handed to
 * onFinished.
 */
package app.tasks

import app.timeline.CoroutineTask
import app.timeline.RemoteFetchContinuation
import ai.reference.tasks.SuspendTask
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class CategoryTemplatesCollector(
    private val dtoSource: Deferred<CategoryTemplatesDto?>,
    private val dtos: ArrayList<CategoryTemplatesDto>,
    private val onFinished: suspend (Any?) -> Any?,
    private val itemAction: suspend (Any?) -> Any?,
    private val categoryAction: suspend (Any?) -> Any?
) {

    suspend fun collect(scope: CoroutineScope) {
        val firstDto = dtoSource.await()

        // A null result adds nothing; otherwise it takes index 0, and the caller's list is changed
        // in place.
        firstDto?.let { dtos.add(0, it) }

        val deferredResult = scope.async(
            block = CoroutineTask(dtos, null, 9)
        )

        // Each category is processed by two concurrent tasks, one category after another.
        dtos.forEachIndexed { index, dto ->
            listOf(
                scope.async(
                    block = RemoteFetchContinuation(itemAction, dto, index, null)
                ),
                scope.async(
                    block = SuspendTask(categoryAction, dto, null, 29)
                )
            ).awaitAll()
        }

        onFinished(
            deferredResult.await()
        )
    }
}
