/*
 * Exposes one SharedPreferences string under a given key, with direct and suspending setters.
 */
package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import app.di10.c_2

class StringPreference(
    override val key: String,
    keyFlow: c_2<String?>,
    private val preferences: SharedPreferences,
    private val context: CoroutineContext
) : Preference(key, keyFlow, preferences, context) {
    private val defaultValue = ""

    /**
     * checkNotNull throws IllegalStateException if getString returns null.
     */
    override fun readValue() = checkNotNull(preferences.getString(key, defaultValue))

    fun setValue(value: Any?) {
        // Null is accepted as well as any String; other types throw ClassCastException.
        val stringValue = value as String?
        preferences.edit().putString(key, stringValue).apply()
    }

    suspend fun setValueSuspend(value: Any?): Any? {
        val stringValue = value as String?
        return withContext(context) {
            // The write runs on the given context, and the value passed in is returned.
            setValue(stringValue)
            stringValue
        }
    }

}
