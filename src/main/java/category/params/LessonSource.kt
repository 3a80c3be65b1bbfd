package category.params

/**
 * The favorite-templates repository the background sync (SyncWorker) refreshes (its step calls
 * syncIntros, app/sync2/SyncWorkerSteps). Nothing in the tree implements it yet.
 */
interface LessonSource {
    /** Returns whether the sync succeeded. */
    suspend fun syncIntros(): Boolean
}
