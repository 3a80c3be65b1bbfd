/*
 * Caches the fonts result in a state flow that fontsFlow is built from. getOrLoad fills the cache
 * once through fetchMerged. fetchMerged runs the kind 0 fonts request and, only when storageFlow's
 * first value is true, a local read. It then pairs the local list with the server list.
 */
package app.fonts

import api.service.FontsApi
import app.compose.Effect
import app.compose.StateEffect
import app.quaverio.FlowTransform
import app.network2.AppDispatchers
import app.network2.ErrorResult
import app.network2.FatalError
import app.network2.UserSessionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.di10.v1_2

class ProjectRepository(
    val fontsApi: FontsApi,
    val settingsFlow: Long,
    val appDispatchers: AppDispatchers,
    val fontsDataStore: UserSessionManager,
) {
    val _fonts = MutableStateFlow<Any?>(null)

    val fontsFlow = FlowTransform(v1_2(_fonts, StateEffect(this, null, 13)), 17)

    /** Returns the cached result, loading it first when nothing has been stored yet. */
    suspend fun getOrLoad(settingsRepository: Long): Any? {
        // fetchMerged never returns null, so after the first load the cached value is reused and
        // no later call fetches again.
        if (_fonts.value == null) {
            _fonts.value = fetchMerged(settingsRepository)
        }
        return _fonts.value
    }

    suspend fun fetchMerged(timeoutMs: Long): LoadAlbumsContinuation {
        val serverResponse = withContext(appDispatchers.defaultContext) {
            ProjectLoadCoroutine(0, timeoutMs, this@ProjectRepository).run()
        } as ErrorResult
        var cached: List<*> = emptyList<Any?>()
        // first() reads only the current value, so a later change to storageFlow does not affect
        // this load.
        val connected = fontsDataStore.storageFlow.first()
        if (connected) {
            val localResponse = withContext(appDispatchers.defaultContext) {
                Effect(this@ProjectRepository, null, 5).run()
            } as ErrorResult
            // A null local value becomes an empty list.
            cached = (localResponse.value as List<*>?).orEmpty()
        }
        // A failed server call still keeps the local list and pairs it with an empty server list.
        return if (serverResponse is FatalError<*>) {
            LoadAlbumsContinuation(cached, serverResponse.value!! as List<*>)
        } else {
            LoadAlbumsContinuation(cached, emptyList<Any?>())
        }
    }

}
