/*
 * Runs one stage of a worker's sync, chosen by stepIndex: 0 runs the configurations manager's
 * sync, 1 and 2 pass template or intro category data to a shared category-sync routine, and any
 * other index, negative ones included, syncs intros through the favorites repository. Steps 1 and
 * 2 follow the same pattern. Each reaches its repository's DAO and configurations manager through
 * a concrete-class cast, then passes a category-id getter, three step objects and three DAO insert
 * references.
 */
package app.sync2

import com.google.android.gms.internal.measurement.CategorySync
import com.lanrovo.sync.workers.SyncWorker
import core.RepositorySyncStep
import repositories.IntroWithCategoriesRepositoryImpl
import repositories.TemplatesSyncStep
import repositories.TemplatesWithCategoriesRepositoryImpl
import tasks.IntroSyncStep
import work.WorkerSyncStep

/** One sync step of [SyncWorker], selected by [stepIndex]. */
class SyncWorkerSteps(private val worker: SyncWorker, private val stepIndex: Int) {
    suspend operator fun invoke(): Any? =
        when (stepIndex) {
            0 -> worker.configurationsManager.performSync(worker)
            1 -> {
                // The cast throws ClassCastException if the worker holds any other implementation
                // of this repository.
                val repository =
                    worker.templatesWithCategoriesRepository as TemplatesWithCategoriesRepositoryImpl
                val templatesDao = repository.templatesDao
                CategorySync.syncCategories(
                    repository.configurationsManager::getTemplateCategoryIds,
                    RepositorySyncStep(repository, worker, null, 17),
                    TemplatesSyncStep(repository, worker, null, 0),
                    WorkerSyncStep(repository, worker, null, 2),
                    templatesDao::insertTemplateCategory,
                    templatesDao::insertTemplates,
                    templatesDao::insertCategoryTemplatesRefs,
                )
            }
            2 -> {
                val repository =
                    worker.introWithCategoriesRepository as IntroWithCategoriesRepositoryImpl
                val templatesDao = repository.templatesDao
                // Unlike step 1, this passes null in the third step slot and an IntroSyncStep
                // where step 1 passes a WorkerSyncStep, but writes through the same three DAO
                // inserts.
                CategorySync.syncCategories(
                    repository.configurationsManager::getIntroCategoryIds,
                    RepositorySyncStep(repository, worker, null, 16),
                    null,
                    IntroSyncStep(1, null),
                    templatesDao::insertTemplateCategory,
                    templatesDao::insertTemplates,
                    templatesDao::insertCategoryTemplatesRefs,
                )
            }
            else -> worker.favoriteTemplatesRepository.syncIntros(worker)
        }
}
