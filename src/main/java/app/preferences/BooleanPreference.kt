/*
 * Stores one boolean under key in the given SharedPreferences and reads defaultValue whenever the
 * key is absent.
 */
package app.preferences

import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext

/**
 * Boolean setting stored in SharedPreferences.
 */
public class BooleanPreference(
    override val key: String,
    @JvmField public val defaultValue: Boolean,
    keyFlow: ok0.c_2,
    @JvmField public val prefs: SharedPreferences,
    dispatcher: CoroutineContext,
) : PreferenceSetting(key, keyFlow, prefs, dispatcher) {
    override fun read(): Any? = prefs.getBoolean(key, defaultValue)

    public fun flush(value: Any?) {
        // apply updates the in-memory value at once and writes to disk in the background; a null
        // or non-Boolean value throws ClassCastException.
        prefs.edit().putBoolean(key, value as Boolean).apply()
    }
}
