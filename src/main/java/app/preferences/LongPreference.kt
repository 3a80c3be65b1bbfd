/*
 * Stores one long under the fixed key last_seen_payment_fail_notification.
 */
package app.preferences

import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext

/**
 * Time of the last payment-failure notification the user has seen.
 */
public class LongPreference(
    keyFlow: ok0.c_2,
    @JvmField public val prefs: SharedPreferences,
    dispatcher: CoroutineContext,
) : PreferenceSetting("last_seen_payment_fail_notification", keyFlow, prefs, dispatcher) {
    override val key: String = "last_seen_payment_fail_notification"

    /**
     * Returns 0L until flush first writes a value.
     */
    override fun read(): Any? = prefs.getLong(key, 0L)

    public fun flush(value: Any?) {
        // An Int value widens here, so 5 is stored as 5L.
        prefs.edit().putLong(key, (value as Number).toLong()).apply()
    }
}
