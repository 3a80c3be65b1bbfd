/*
 * Bridges an activity-result launch to Google sign-in. createIntent builds a sign-in intent whose
 * action depends on the host's sign type and stores the integer input under the "input" extra.
 * parseResult turns the returned intent into either a success carrying the account or a failure
 * carrying an exception mapped from the status. The host supplies the options, context and sign
 * type.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.billing.BillingClient
import app.billing.SignInResult
import app.genai.ui.KoinAccess
import app.status.StatusMapper
import app.ui2.GenAiScreens
import app.ui7.GoogleSignInHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Status

class GoogleSignInContract(
    private val host: BillingClient
) : GenAiScreens() {

    override fun createIntent(context: Context, input: Any?): Intent {
        val key = (input as Number).toInt()
        val options = host.signInOptions
        val appContext = host.context
        val signType = host.getSignType()
        // The sign type is shifted down by one before a branch is chosen: type 3 gives index 2 and
        // the APPAUTH_SIGN_IN intent, type 4 gives index 3 and the plain intent, and types 1 and 2
        // fall into the NO_IMPL branch.
        val signTypeIndex = signType - 1
        if (signType == 0) {
            throw NullPointerException()
        }
        val intent = when (signTypeIndex) {
            2 -> {
                val signInOptions = options as GoogleSignInOptions
                GoogleSignInHelper.logger.debug("getFallbackSignInIntent()")
                val fallbackIntent = GoogleSignInHelper.createSignInIntent(appContext, signInOptions)
                fallbackIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
                fallbackIntent
            }

            3 -> {
                GoogleSignInHelper.createSignInIntent(appContext, options as GoogleSignInOptions)
            }

            else -> {
                val signInOptions = options as GoogleSignInOptions
                GoogleSignInHelper.logger.debug("getNoImplementationSignInIntent()")
                val noImplIntent = GoogleSignInHelper.createSignInIntent(appContext, signInOptions)
                noImplIntent.setAction("com.google.android.gms.auth.NO_IMPL")
                noImplIntent
            }
        }
        return intent.putExtra("input", key)
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Any? {
        if (resultCode != Activity.RESULT_OK) {
            return null
        }

        val defaultStatus = Status.M
        val result: SignInResult
        // A missing intent, or one without an account, yields a result with no account; the status
        // stored under googleSignInStatus is used when present, otherwise Status.M.
        if (intent == null) {
            result = SignInResult(null, defaultStatus)
        } else {
            val signInStatus = intent.getParcelableExtra<Status>("googleSignInStatus")
            val account = intent.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
            result = if (account == null) {
                SignInResult(null, signInStatus ?: defaultStatus)
            } else {
                SignInResult(account, Status.K)
            }
        }

        val status = result.status
        // Success needs both a status whose g is at most zero and a non-null account; every other
        // combination becomes a failure.
        if (status.g <= 0) {
            val account = result.account
            if (account != null) {
                return KoinAccess.success(account)
            }
        }
        return KoinAccess.failure(StatusMapper.toApiException(status))
    }
}
