/*
 * Keeps the recent search queries as a JSON string list in a private preferences file. Reads go
 * through a flow that decodes the stored JSON. Add and remove take the current list from that
 * flow, change it and write it back as JSON. Every event from the session manager's flow clears
 * the whole store.
 */
package app.network2

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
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

    init {
        userSessionManager.eventsFlow
            .onEach { store.clear() }
            .launchIn(scope)
    }

    /**
     * The dispatcher argument must be an AppDispatchers, or the cast throws during construction.
     */
    val store: PreferenceStore = PreferenceStore(
        context.getSharedPreferences("recent_search_pref_file_name", Context.MODE_PRIVATE),
        (dispatchers as AppDispatchers).defaultContext,
    )
    val adapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>()
    /**
     * A missing preference or a null decode gives an empty list. Malformed JSON makes fromJson
     * throw.
     */
    val searchesObserver = store.stringPreference("recent_searches").asFlow()
        .map { json -> json?.let { adapter.fromJson(it) }.orEmpty() }

    /** Puts [query] first among the recent searches, once: a stored one that matches it ignoring case goes. */
    suspend fun add(query: String) {
        // With stored ["Cats", "dogs"], add("cats") saves ["cats", "dogs"].
        save(listOf(query) + searchesObserver.first().filterNot { it.equals(query, ignoreCase = true) })
    }

    /** Drops the stored entry that matches [query] ignoring case. */
    suspend fun remove(query: String) {
        // With stored ["Cats", "dogs"], remove("CATS") saves ["dogs"]. A query with no match saves
        // the list unchanged.
        save(searchesObserver.first().filterNot { it.equals(query, ignoreCase = true) })
    }

    private suspend fun save(searches: List<String>) {
        store.stringPreference("recent_searches").set(adapter.toJson(searches))
    }
}
