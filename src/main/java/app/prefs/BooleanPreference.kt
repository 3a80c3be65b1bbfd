/*
 * Exposes one SharedPreferences boolean under a given key, falling back to defaultValue when
 * unset.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext
import app.di10.c_2

class BooleanPreference(
    override val key: String,
    private val defaultValue: Boolean,
    keyFlow: c_2<String?>,
    private val preferences: SharedPreferences,
    coroutineContext: CoroutineContext
) : Preference(key, keyFlow, preferences, coroutineContext) {

    override fun readValue(): Boolean = preferences.getBoolean(key, defaultValue)

    fun setValue(value: Any?) {
        // A value that is not a Boolean throws ClassCastException; apply() writes without waiting
        // for disk.
        val booleanValue = value as Boolean
        preferences.edit().putBoolean(key, booleanValue).apply()
    }
}
