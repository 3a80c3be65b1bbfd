package com.google.android.gms.internal.measurement

import android.content.SharedPreferences
import android.util.Log
import prefs.AppPreferences
import kotlin.coroutines.cancellation.CancellationException

/**
 * The app's own helper that R8 moved into this package (not the measurement library's): the
 * favorites sync of the background sync (app.templates3.SyncRepository).
 */
object g4 {

    /** The app's preferences (AppPreferences), where the account page's switches are kept. */
    val b: SharedPreferences
        get() = AppPreferences.preferences

    /** The same preferences, under the name the default-visibility page reads them by. */
    val preferences: SharedPreferences
        get() = AppPreferences.preferences

    /**
     * For a signed-in user, fetches the favorite template ids and stores exactly those; for a
     * signed-out user, forgets the stored ones. Either way the favorites list is then told to load
     * again. Returns whether the sync succeeded: a failed fetch keeps what is stored.
     */
    @JvmStatic
    suspend fun x(
        isSignedIn: Boolean,
        fetchIds: suspend () -> List<Long>?,
        afterSync: suspend () -> Unit,
        insertIds: suspend (List<Long>) -> Unit,
        clean: suspend () -> Unit,
    ): Boolean {
        return try {
            if (isSignedIn) {
                val ids = fetchIds() ?: return false
                clean()
                insertIds(ids)
            } else {
                clean()
            }
            afterSync()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("SyncWorker", "favorites sync failed", e)
            false
        }
    }
}
