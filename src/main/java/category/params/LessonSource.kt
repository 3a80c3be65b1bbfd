package category.params

import com.lanrovo.sync.workers.SyncWorker

/**
 * The favorite-templates repository the background sync (SyncWorker) refreshes (its step calls
 * syncIntros, app/sync2/SyncWorkerSteps; app.templates3.SyncRepository).
 */
interface LessonSource {
    /** Brings the stored favorite template ids in line with the backend; returns whether that succeeded. */
    suspend fun syncIntros(worker: SyncWorker): Boolean
}
