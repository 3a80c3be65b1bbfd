/*
 * Deletes a named preferences file and returns the result from Context.deleteSharedPreferences.
 */
package app.prefs

import android.content.Context

object PreferencesUtils {

    fun deleteSharedPreferences(context: Context, name: String): Boolean {
        return context.deleteSharedPreferences(name)
    }
}
