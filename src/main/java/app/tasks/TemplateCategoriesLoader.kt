/*
 * Loads template categories step by step: a preparation job, an id fetch, a section load, then the
 * templates for those ids. A failed result or missing data ends with false; otherwise the list
 * feeds CategoryTemplatesCollector, and true follows once it is done.
 */
package app.tasks

import ai.reference.tasks.ReferenceTaskLambda
import app.network.result.ResultWrapper
import com.lanrovo.core.model.config.TemplateCategoryIdsModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import media.download.FetchCoroutine
import mh0.m_2

class TemplateCategoriesLoader(
    private val fetchIds: suspend () -> Any?,
    private val loadTemplates: suspend (Any?) -> Any?,
    private val prepare: suspend () -> Any?,
    private val loadSection: suspend (Any?) -> Any?,
    private val onCategory: suspend (Any?) -> Any?,
    private val onTemplateItem: suspend (Any?) -> Any?,
    private val onFinished: suspend (Any?) -> Any?
) {
    suspend fun load(): Boolean {

        withContext(
            coroutineContext,
            FetchCoroutine(prepare, null, 2)
        )

        // The cast throws ClassCastException if fetchIds returns anything other than a
        // TemplateCategoryIdsModel.
        val ids = fetchIds() as TemplateCategoryIdsModel

        val dto = withContext(
            coroutineContext,
            ReferenceTaskLambda(loadSection, null, 14)
        )

        val res = loadTemplates(ids.ids) as ResultWrapper

        if (!res.success) return false

        val list = res.data ?: return false

        val tasks = m_2.H0(list)

        // withContext waits for every child started by collect, so true is returned only after
        // they all complete.
        withContext(coroutineContext) {
            CategoryTemplatesCollector(
                dto,
                tasks,
                onCategory,
                onTemplateItem,
                onFinished
            ).collect(this)
        }

        return true
    }
}
