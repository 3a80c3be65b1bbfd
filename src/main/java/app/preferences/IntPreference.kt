/*
 * Stores one int under key and reads defaultValue when the key is absent. flush writes on the
 * calling thread, while flushAsync narrows the value and then writes inside dispatcher.
 */
package app.preferences

import android.content.SharedPreferences
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

public class IntPreference(
    public override val key: String,
    @JvmField public val defaultValue: Int,
    keyFlow: ok0.c_2,
    @JvmField public val prefs: SharedPreferences,
    @JvmField public val dispatcher: CoroutineContext,
) : PreferenceSetting(key, keyFlow, prefs, dispatcher) {
    public override fun read(): Any? = prefs.getInt(key, defaultValue)

    public fun flush(value: Any?) {
        prefs.edit().putInt(key, (value as Number).toInt()).apply()
    }

    /**
     * Writes the value within [dispatcher].
     */
    public suspend fun flushAsync(value: Any?) {
        // Narrowing happens before the context switch, so 3.7 is stored as 3 and a non-Number
        // throws on the caller's side.
        val intValue = (value as Number).toInt()
        withContext(dispatcher) {
            flush(intValue)
        }
    }
}
