/*
 * Exposes one SharedPreferences int under a given key, with a direct setter and a suspending
 * setter.
 */
package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import app.di10.c_2

class IntPreference(
    override val key: String,
    private val defaultValue: Int,
    keyFlow: c_2<String?>,
    private val preferences: SharedPreferences,
    private val context: CoroutineContext,
) : Preference(key, keyFlow, preferences, context) {

    override fun readValue() = preferences.getInt(key, defaultValue)

    fun setValue(value: Any?) {
        // Any Number is accepted and truncated by toInt(), e.g. 3.9 is stored as 3.
        val intValue = (value as Number).toInt()
        preferences.edit().putInt(key, intValue).apply()
    }

    suspend fun setValueSuspend(value: Any?): Any? {
        val intValue = (value as Number).toInt()
        // Runs the write on the given coroutine context and returns the Int that was stored.
        return withContext(context) {
            setValue(intValue)
            intValue
        }
    }

}
