package configuration

import com.lanrovo.core.model.config.TemplateCategoryIdsModel
import com.lanrovo.sync.workers.SyncWorker

/**
 * The configurations manager the background sync (SyncWorker) refreshes first (its step calls
 * performSync, app/sync2/SyncWorkerSteps): Remote Config, which holds the category ids of the
 * template page and the intro selection (app/sync3/TemplateCategorySync).
 */
interface SyncDao {
    /** The category ids stored under [key], waiting for a fetch while there are none yet. */
    suspend fun decodeCategoryIds(key: String): TemplateCategoryIdsModel

    /** Fetches and activates the configuration; returns whether that succeeded. */
    suspend fun performSync(worker: SyncWorker): Boolean
}
