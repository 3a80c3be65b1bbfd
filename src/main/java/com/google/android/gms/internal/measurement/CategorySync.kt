package com.google.android.gms.internal.measurement

import android.util.Log
import app.templates.model.Record
import app.templates.model.TemplateCategoryEntity
import app.templates.model.TemplateCategoryId
import app.templates.model.TemplateEntity
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto
import kotlin.coroutines.cancellation.CancellationException

/**
 * The app's own helper that R8 moved into this package (not the measurement library's): the sync
 * of a set of template categories into the local database, as the background sync runs it for
 * the template page and for the intro selection (app/sync2/SyncWorkerSteps).
 */
object CategorySync {

    /**
     * Reads the category ids, fetches those categories with their templates, and stores the
     * categories (in the order of the ids), their templates (when a templates step is given) and
     * the references that put each template at its position in its category. Returns whether the
     * sync succeeded: a failed fetch or a failed write stores nothing more and returns false.
     */
    @JvmStatic
    suspend fun syncCategories(
        categoryIds: suspend () -> List<Int>,
        fetch: suspend (List<Int>) -> List<CategoryTemplatesDto>?,
        templates: (suspend (List<CategoryTemplatesDto>) -> List<TemplateEntity>)?,
        refs: suspend (List<CategoryTemplatesDto>) -> List<Record>,
        insertCategories: suspend (List<TemplateCategoryEntity>) -> Unit,
        insertTemplates: suspend (List<TemplateEntity>) -> Unit,
        insertRefs: suspend (List<Record>) -> Unit,
    ): Boolean {
        return try {
            val ids = categoryIds()
            val categories = fetch(ids) ?: return false
            // Each category keeps the place its id has in the configured list.
            insertCategories(categories.map { category ->
                TemplateCategoryEntity(TemplateCategoryId(category.categoryId), category.categoryName, ids.indexOf(category.categoryId))
            })
            if (templates != null) {
                insertTemplates(templates(categories))
            }
            insertRefs(refs(categories))
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("SyncWorker", "category sync failed", e)
            false
        }
    }
}
