/*
 * Decodes a stored category-ids JSON string into a TemplateCategoryIdsModel. A state flow links
 * those reads to a storage load. syncCategories marks the state LOADING, starts storage.load(),
 * and lets the load's listener mark it SUCCESSFUL. When the stored string is empty,
 * loadCategoryIds waits on that state before reading the string again.
 */
package app.coroutines2

import categories.TemplateCategoryDao
import com.lanrovo.core.model.config.TemplateCategoryIdsModel
import com.lanrovo.sync.workers.SyncWorker
import config.StringResources
import flows.awaitValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import storage.KeyValueStore

class CategoryIdsRepository(
    private val storage: KeyValueStore,
    private val json: Json
) : TemplateCategoryDao {
    /**
     * The state starts as LOADING, so an empty read made before any sync has completed waits for a
     * listener to set SUCCESSFUL.
     */
    private val state =
        MutableStateFlow(LoadAlbumsContinuation.LOADING)

    override suspend fun loadCategoryIds(newCategoryIds: String): TemplateCategoryIdsModel {
        // Nothing stored yet: wait until loading has finished before reading again.
        if (StringResources.getInstance().getString(newCategoryIds).isEmpty()) {
            state.awaitValue(LoadAlbumsContinuation.SUCCESSFUL)
        }
        // The string is read a second time, so a value stored during the wait is the one decoded.
        return json.decodeFromString(
            TemplateCategoryIdsModel.serializer(),
            StringResources.getInstance().getString(newCategoryIds)
        )
    }

    override suspend fun syncCategories(sync: SyncWorker): Boolean {
        state.emit(LoadAlbumsContinuation.LOADING)
        // The listener is a plain callback rather than a suspend context, so it assigns value
        // directly instead of calling emit.
        storage.load().addListener { state.value = LoadAlbumsContinuation.SUCCESSFUL }
        return state.awaitValue(LoadAlbumsContinuation.SUCCESSFUL) == LoadAlbumsContinuation.SUCCESSFUL
    }
}
