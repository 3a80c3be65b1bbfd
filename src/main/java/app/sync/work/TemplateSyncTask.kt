/*
 * Runs one sync job for a SyncWorker, picked by kind. Kind 0 calls the configurations manager's
 * category sync and kinds 3 and up the favorite templates sync. Kinds 1 and 2 both call g4.y with
 * a category id getter, sync steps and the same three templatesDao inserts, and the chosen call's
 * result is returned.
 */
package app.sync.work

import app.config.ConfigurationsManagerImpl
import app.datastore.RefsSyncStep
import app.dispatch.TemplatesSyncStep
import app.steps.CategorySyncStep
import app.tasks.IntroRefsSyncStep
import app.templates3.FavoriteTemplatesRepositoryImpl
import app.templates3.IntroWithCategoriesRepositoryImpl
import app.templates3.TemplatesWithCategoriesRepositoryImpl
import com.google.android.gms.internal.measurement.g4
import com.lanrovo.sync.workers.SyncWorker
import kotlinx.coroutines.CoroutineScope

class TemplateSyncTask(
    val worker: SyncWorker,
    val kind: Int,
) {
    /**
     * Each branch casts a worker dependency to its Impl class, so any other implementation throws
     * ClassCastException.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> (worker.configurationsManager as ConfigurationsManagerImpl).syncCategories(worker)
            1 -> {
                val repository = worker.templatesWithCategoriesRepository as TemplatesWithCategoriesRepositoryImpl
                val templatesDao = repository.templatesDao

                // Argument order is id getter, category step, templates step, refs step, then
                // inserts for categories, templates and category-template refs.
                g4.y(
                    repository.configurationsManager::getTemplateCategoryIds,
                    CategorySyncStep(repository, worker, null, 21),
                    TemplatesSyncStep(repository, worker, null, 16),
                    RefsSyncStep(repository, worker, null, 2),
                    templatesDao::insertTemplateCategory,
                    templatesDao::insertTemplates,
                    templatesDao::insertCategoryTemplatesRefs
                )
            }
            2 -> {
                // Mirrors kind 1 with ids from getIntroCategoryIds, CategorySyncStep kind 20 and
                // IntroRefsSyncStep in place of RefsSyncStep.
                val repository = worker.introWithCategoriesRepository as IntroWithCategoriesRepositoryImpl
                val templatesDao = repository.templatesDao

                // intro categories have no templates step
                g4.y(
                    repository.configurationsManager::getIntroCategoryIds,
                    CategorySyncStep(repository, worker, null, 20),
                    null,
                    IntroRefsSyncStep(1, null),
                    templatesDao::insertTemplateCategory,
                    templatesDao::insertTemplates,
                    templatesDao::insertCategoryTemplatesRefs
                )
            }
            else -> {
               val repository = worker.favoriteTemplatesRepository as FavoriteTemplatesRepositoryImpl
               repository.syncFavoriteTemplates(worker)
            }
        }
}
