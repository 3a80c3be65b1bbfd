/*
 * Looks up the platform credential service, leaving credentialManager null when it is unavailable.
 */
package app.credentials

import android.content.Context
import android.credentials.CredentialManager

class CredentialManagerHolder(context: Context) {
    val credentialManager: CredentialManager? = context.getSystemService("credential") as CredentialManager?
}
