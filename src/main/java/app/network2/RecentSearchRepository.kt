package app.network2

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import preferences.PreferenceStore

@OptIn(ExperimentalStdlibApi::class)
class RecentSearchRepository(
    context: Context,
    dispatchers: SharedAccess,
    moshi: Moshi,
    userSessionManager: UserSessionManager,
    scope: CoroutineScope
) {

    /**
     * Every session event wipes the stored recent searches.
     */
    init {
        userSessionManager.sessionEvents
            .onEach { store.clear() }
            .launchIn(scope)
    }

    val store: PreferenceStore = PreferenceStore(
        context.getSharedPreferences("recent_search_pref_file_name", Context.MODE_PRIVATE),
        (dispatchers as AppDispatchers).defaultContext,
    )
    val adapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>()
    val searchesObserver = store.stringPreference("recent_searches").asFlow()
        .map { json -> json?.let { adapter.fromJson(it) }.orEmpty() }
}
