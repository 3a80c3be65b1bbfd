package app.sync3

import app.flow.collectWithValue
import app.listeners.ConfigListener
import configuration.SyncDao
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanrovo.core.model.config.TemplateCategoryIdsModel
import com.lanrovo.sync.workers.SyncWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class TemplateCategorySync(
    val syncClient: FirebaseRemoteConfig,
    val json: Json,
) : SyncDao {

    val status = MutableStateFlow<LoadStatus>(LoadStatus.LOADING)
    val retryCount = MutableStateFlow(0)
    /**
     * One slot of extra buffer lets tryEmit in TaskCompletionHandler succeed without a suspended
     * collector. Without it, tryEmit would return false and the event would be lost.
     */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        val listener = ConfigListener(1, this)
        // Real-time updates of the configuration reach the listener.
        syncClient.addOnConfigUpdateListener(listener)
    }

    // Re-read whenever the counter changes after a successful update.
    val templateCategoryIds: Flow<TemplateCategoryIdsModel> =
        retryCount.map { decodeCategoryIds("template_page_category_ids") }.distinctUntilChanged()

    /**
     * distinctUntilChanged drops re-emissions when a counter bump decodes to an equal model.
     */
    val introCategoryIds: Flow<TemplateCategoryIdsModel> =
        retryCount.map { decodeCategoryIds("intro_selection_page_category_ids") }.distinctUntilChanged()

    val eventFlow = events.asSharedFlow()

    override suspend fun decodeCategoryIds(key: String): TemplateCategoryIdsModel {
        // An empty value means the data has not been synced yet, so wait for a successful sync first.
        if (FirebaseRemoteConfig.getInstance().getString(key).isEmpty()) status.collectWithValue(LoadStatus.SUCCESSFUL)
        // This read happens again because, after the wait, the value may now be filled in.
        val idsJson = FirebaseRemoteConfig.getInstance().getString(key)
        return json.decodeFromString<TemplateCategoryIdsModel>(idsJson)
    }

    override suspend fun performSync(worker: SyncWorker): Boolean {
        // Reset to LOADING before registering the handler, so a SUCCESSFUL left over from an
        // earlier sync is not taken as this sync's result.
        status.emit(LoadStatus.LOADING)
        syncClient.fetchAndActivate().addOnCompleteListener(TaskCompletionHandler(this, 0))

        val g = status.collectWithValue(LoadStatus.SUCCESSFUL)

        return g == LoadStatus.SUCCESSFUL
    }

    /** The template page's category ids, once they can be read (see decodeCategoryIds). */
    suspend fun getTemplateCategoryIds(): List<Int> = templateCategoryIds.first().ids

    /** The intro selection's category ids, once they can be read. */
    suspend fun getIntroCategoryIds(): List<Int> = introCategoryIds.first().ids
}
