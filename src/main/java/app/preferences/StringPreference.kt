package app.preferences

import android.content.SharedPreferences
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * String setting stored in SharedPreferences, with a coroutine-based write.
 */
public class StringPreference(
    public override val key: String,
    keyFlow: ok0.c_2,
    @JvmField public val prefs: SharedPreferences,
    @JvmField public val dispatcher: CoroutineContext,
) : PreferenceSetting(key, keyFlow, prefs, dispatcher) {
    /**
     * A non-null default keeps the checkNotNull in read from failing when the key is absent.
     */
    @JvmField
    public val defaultValue: String = ""

    /**
     * Read string value from SharedPreferences
     */
    public override fun read(): Any? = checkNotNull(prefs.getString(key, defaultValue))

    public fun flush(value: Any?) {
        // Writing null removes the key, so later reads return defaultValue.
        prefs.edit().putString(key, value as String?).apply()
    }

    /**
     * Writes the value within [dispatcher].
     */
    public suspend fun flushAsync(value: Any?) {
        // A non-String value throws ClassCastException here, before the context switch.
        val text = value as String?
        withContext(dispatcher) {
            flush(text)
        }
    }
}
