/*
 * Pairs a SharedPreferences instance with a nullable set of key names.
 */
package app.coroutines.call

import android.content.SharedPreferences

class PrefsStore(
    @JvmField val prefs: SharedPreferences,
    @JvmField val keys: Set<String>?
)
