package configuration

/**
 * The configurations manager the background sync (SyncWorker) refreshes first (its step calls
 * performSync, app/sync2/SyncWorkerSteps). Nothing in the tree implements it yet.
 */
interface SyncDao {
    /** Returns whether the sync succeeded. */
    suspend fun performSync(): Boolean
}
