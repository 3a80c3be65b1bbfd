package preferences

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A preferences file whose values are read as flows and written in [context] (missing, written from
 * app/network2/RecentSearchRepository and app/project/sync2/EditorSettings): a string, int or boolean
 * preference's values as they change, and clearing the file.
 */
class PreferenceStore(private val preferences: SharedPreferences, private val context: CoroutineContext) {

    fun stringPreference(key: String): StringPreference = StringPreference(key)

    suspend fun clear() {
        withContext(context) { preferences.edit().clear().commit() }
    }

    /** An int preference (EditorSettings' limits): [default] until one is stored. */
    fun intPreference(default: Int, key: String): IntPreference = IntPreference(default, key)

    /** A boolean preference: [default] until one is stored. */
    fun booleanPreference(key: String, default: Boolean): BooleanPreference = BooleanPreference(key, default)

    private fun <T> valuesOf(key: String, read: () -> T): Flow<T> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == null || changed == key) trySend(read())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(read())
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.flowOn(context)

    inner class IntPreference(private val default: Int, private val key: String) {
        /** The stored value, then each new one. */
        fun asFlow(): Flow<Int> = valuesOf(key) { preferences.getInt(key, default) }

        suspend fun set(value: Int) {
            withContext(context) { preferences.edit().putInt(key, value).commit() }
        }
    }

    inner class BooleanPreference(private val key: String, private val default: Boolean) {
        /** The stored value, then each new one. */
        fun asFlow(): Flow<Boolean> = valuesOf(key) { preferences.getBoolean(key, default) }
    }

    inner class StringPreference(private val key: String) {

        /** The stored value, then each new one (null once it is removed or the file is cleared). */
        fun asFlow(): Flow<String?> = callbackFlow {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
                if (changed == null || changed == key) trySend(preferences.getString(key, null))
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            send(preferences.getString(key, null))
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.flowOn(context)

        suspend fun set(value: String?) {
            withContext(context) { preferences.edit().putString(key, value).commit() }
        }
    }
}
