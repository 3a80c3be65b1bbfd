/*
 * Serves template operations by delegating them. Theme defaults come from templateSource, category
 * queries and refreshes go to refreshTasks, additions go to addTasks, and deletions go to
 * deleteTasks. Each suspend operation runs inside coroutineScope, so it returns the delegate's
 * result only after every child coroutine started in that scope has finished.
 */
package app.templates6

import app.scheduling.CategoryTemplatesReader
import app.scheduling.RepositoryProvider
import app.scheduling.ServiceProvider
import app.templates5.TemplateEntry
import app.templates5.TemplateEntryRef
import data.TemplateDao
import kotlinx.coroutines.coroutineScope
import network.ThemeDefaults
import java.util.ArrayList

class TemplateRepository(
    val deleteTasks: RepositoryProvider,
    val refreshTasks: CategoryTemplatesReader,
    val addTasks: ServiceProvider,
    val templateSource: ThemeDefaults,
) : TemplateDao,
    ThemeDefaults {
    override fun defaultColors() = templateSource.defaultColors()

    override fun defaultTypography() = templateSource.defaultTypography()

    fun queryTemplatesByCategories(ids: ArrayList<String>) = refreshTasks.queryByCategories(ids)

    suspend fun refreshTemplates(entries: List<TemplateEntryRef>) = coroutineScope {
        refreshTasks.refresh(entries)
    }

    suspend fun addTemplates(entries: List<TemplateEntryRef>) = coroutineScope {
        // Each ref is turned into a TemplateEntry built from its id alone.
        addTasks.add(entries.map { TemplateEntry(it.id) })
    }

    suspend fun deleteTemplates(entries: List<TemplateEntryRef>) = coroutineScope {
        deleteTasks.delete(entries)
    }
}
