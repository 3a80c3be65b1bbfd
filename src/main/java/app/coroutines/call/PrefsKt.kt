/*
 * Deletes a named shared-preferences file through Context and returns the platform's result.
 */
package app.coroutines.call

import android.content.Context

fun deleteSharedPreferences(context: Context, name: String): Boolean {
    return context.deleteSharedPreferences(name)
}
