/*
 * Runs a suspending block against the held preferences and returns the result as T. The type value
 * picks between a transforming mode and an in-place editing mode.
 */
package preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferencesEditAction<out T>(
    private var action: Any?,
    private val block: suspend T.() -> Any?,
    private val type: Int
) {
    // Type 0 freezes the transformed result; otherwise the block edits a mutable copy that is returned
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(): T {
        return if (type == 0) {
            // In this mode the block's return value becomes the result. If that value is not
            // MutablePreferences, the cast throws.
            val result = block(action as T)
            (result as MutablePreferences).freeze()
            result as T
        } else {
            // Here action must already be Preferences. It is then replaced by the new mutable
            // copy, so a later invoke starts from the previous edit.
            val previousPreferences = action as Preferences
            val newPreferences = previousPreferences.toMutablePreferences()
            action = newPreferences
            block(newPreferences as T)
            newPreferences as T
        }
    }
}
