/*
 * Stands in for Facebook login (the Facebook SDK's login, which the login screens' Facebook buttons
 * start): the Facebook service can't be reached here, so no Facebook account signs in and every
 * sign-in answers null, not signed in.
 */
package facebookauth

import android.content.Context

class FacebookAuthClient {
    /** The signed-in Facebook account's access token; null: not signed in. */
    fun signIn(context: Context): String? = null
}
