package app.sync3

/**
 * Schedules the background sync (WorkSyncScheduler queues SyncWorker as unique work).
 */
interface SyncScheduler {
    fun enqueueSync()
}
