/*
 * Exposes a long stored under the fixed key last_seen_payment_fail_notification, read and written
 * through SharedPreferences.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext
import app.di10.c_2

class LastSeenPaymentFailPreference(
    keyFlow: c_2<String?>,
    private val preferences: SharedPreferences,
    coroutineContext: CoroutineContext,
) : Preference("last_seen_payment_fail_notification", keyFlow, preferences, coroutineContext) {
    /**
     * Overrides key with the same literal passed to the superclass constructor.
     */
    override val key = "last_seen_payment_fail_notification"

    /**
     * Returns 0 until a value has been written.
     */
    override fun readValue() = preferences.getLong(key, 0L)

    fun setValue(value: Any?) {
        val longValue = (value as Number).toLong()
        preferences.edit().putLong(key, longValue).apply()
    }
}
