/*
 * Creates a credential by suspending a coroutine until a callback wrapping its continuation
 * completes it. It first picks a credential manager holder: the fallback provider for the
 * clear-restore-credential type, the platform service on API 34 and up when it exists, and the
 * fallback provider otherwise. It then nests a display-info bundle into the request's credential
 * data, builds a platform CreateCredentialRequest through CredentialApiOutlines, and hands it to
 * the manager with a result callback.
 */
package app.credentials

import android.content.Context
import android.content.pm.PackageManager
import android.credentials.CreateCredentialRequest
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.text.TextUtils
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import callbacks.ContinuationCallback
import com.lanrovo.jalvomex.R
import display.RequestDisplayInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import outlines.CredentialApiOutlines
import requests.PendingCreateRequest
import shared.ProviderFactory
import java.util.concurrent.Executor

class CredentialCreator(val appContext: Context) {
    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun createCredential(context: Context, request: PendingCreateRequest): Any? = suspendCancellableCoroutine { continuation ->
        val cancellationSignal = CancellationSignal()
        // Cancelling the coroutine cancels the signal passed to the platform call, so the pending
        // create is stopped as well.
        continuation.invokeOnCancellation { cancellationSignal.cancel() }

        val callback = ContinuationCallback(continuation)
        // Runs each callback directly on the thread that calls execute, with no thread switch.
        val executor = Executor { it.run() }
        val providerFactory = ProviderFactory(appContext, 5)
        val credentialManagerHolder: CredentialManagerHolder? = when {
            request.type == "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL" -> providerFactory.findFallbackProvider()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                // Prefer the platform credential manager, fall back when it is unavailable
                val holder = CredentialManagerHolder(appContext)
                holder.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && it.credentialManager != null }
                    ?: providerFactory.findFallbackProvider()
            }
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU -> providerFactory.findFallbackProvider()
            else -> null
        }
        // Both error paths return without calling the platform, so the coroutine is resumed only
        // through the callback's onError.
        if (credentialManagerHolder == null) {
            callback.onError(CreateCredentialProviderConfigurationException("createCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"))
            return@suspendCancellableCoroutine
        }

        val credentialManager = credentialManagerHolder.credentialManager ?: run {
            callback.onError(CreateCredentialUnsupportedException("Your device doesn't support credential manager"))
            return@suspendCancellableCoroutine
        }
        val resultCallback = CredentialResultCallback(callback, request, credentialManagerHolder)

        CredentialApiOutlines.prepare()
        // These casts throw ClassCastException for other types; credentialData is the request's
        // own bundle, so the display info is written into it in place.
        val credentialData = request.credentialData as Bundle
        val displayInfo = request.displayInfo as RequestDisplayInfo
        val displayInfoBundle = Bundle()
        displayInfoBundle.putCharSequence("androidx.credentials.BUNDLE_KEY_USER_ID", displayInfo.userId as CharSequence)
        if (!TextUtils.isEmpty(null)) {
            displayInfoBundle.putCharSequence("androidx.credentials.BUNDLE_KEY_USER_DISPLAY_NAME", null)
        }
        if (!TextUtils.isEmpty(null)) {
            displayInfoBundle.putString("androidx.credentials.BUNDLE_KEY_DEFAULT_PROVIDER", null)
        }
        displayInfoBundle.putParcelable("androidx.credentials.BUNDLE_KEY_CREDENTIAL_TYPE_ICON", Icon
            .createWithResource(context, R.drawable.ic_password))
        credentialData.putBundle("androidx.credentials.BUNDLE_KEY_REQUEST_DISPLAY_INFO", displayInfoBundle)

        // The builder is made from both bundles, then passed through configure and
        // setAlwaysSendAppInfo in that order; prepare() runs before all of them.
        val builder: CreateCredentialRequest.Builder = CredentialApiOutlines.setAlwaysSendAppInfo(
            CredentialApiOutlines.configure(
                CredentialApiOutlines.newBuilder(credentialData, request.candidateQueryData as Bundle)
            )
        )
        val createRequest = builder.build()

        // The result arrives later through resultCallback on the inline executor; this block
        // returns at once and the coroutine stays suspended until then.
        credentialManager.createCredential(context, createRequest, cancellationSignal, executor, resultCallback)
    }
}
