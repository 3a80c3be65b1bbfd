/*
 * Stands in for Google sign-in (the app's client of Google's account sign-in, which auth3's login
 * route injects): the Google account service can't be reached here, so no Google account signs in
 * and every sign-in answers null, not signed in.
 */
package googleauth

import android.content.Context

class GoogleAuthClient {
    /** The signed-in Google account's ID token; null: not signed in. */
    fun signIn(context: Context): String? = null
}
