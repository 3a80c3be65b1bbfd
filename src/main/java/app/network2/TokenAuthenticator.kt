/*
 * Answers OkHttp authentication challenges by refreshing the stored tokens, with one refresh at a
 * time shared by concurrent callers. The first thread to set the refreshing flag closes the
 * condition variable and runs the refresh. Other threads block on the variable until it reopens. A
 * refresh sends the stored refresh token to the account API and saves the returned pair. An empty
 * refresh token or a failed call launches sign-out instead.
 */
package app.network2

import android.content.Context
import android.os.ConditionVariable
import api.AccountApi
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.TokenPair
import com.lanrovo.core.models.RefreshDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.EmptyCoroutineContext

class TokenAuthenticator(
    context: Context,
    private val stateLazy: Lazy<UserSessionManager>,
    private val apiLazy: Lazy<AccountApi>,
    private val tokenStorage: SessionManager,
    sharedAccess: SharedAccess
) : Authenticator {

    private val refreshing = AtomicBoolean(false)
    private val refreshLock = ConditionVariable(true)

    /**
     * Blocks the calling OkHttp thread until the refresh or the wait ends. The result is always
     * null, which tells OkHttp not to retry with a new request.
     */
    override fun authenticate(route: Route?, response: Response): Request? = runBlocking(EmptyCoroutineContext) {
        if (refreshing.compareAndSet(false, true)) {
            refreshLock.close()
            try {
                refreshTokens()
            } finally {
                refreshing.set(false)
                // Reopening in finally also releases waiting threads when the refresh throws.
                refreshLock.open()
            }
        } else {
            refreshLock.block()
        }
        null
    }

    private suspend fun fetchTokens(): TokenPair? {
        val loginToken = tokenStorage.loginToken.first()
        val refreshToken = tokenStorage.refreshToken.first()
        if (loginToken.isEmpty() || refreshToken.isEmpty()) {
            hl0.d_2.a.b("Access token or refresh token are empty")
            return null
        }
        return TokenPair(loginToken, refreshToken)
    }

    private suspend fun refreshTokens() {
        val api = apiLazy.value
        val refreshToken = tokenStorage.refreshToken.first()
        if (refreshToken.isEmpty()) {
            // Sign-out is launched on the session manager's scope and not awaited, so authenticate
            // can return before it finishes.
            stateLazy.value.run {
                coroutineScope.launch { signOut() }
            }
            return
        }
        val dto = RefreshDto(refreshToken)
        try {
            val response = api.refreshToken(dto, n1_2.j())
            if (!response.isSuccessful) {
                // A non-successful response becomes an exception so it takes the same clearing and
                // sign-out path as a network error.
                throw Exception("")
            }
            val newTokens = response.body()!!.data
            tokenStorage.saveTokens(newTokens.accessToken, newTokens.refreshToken)
            hl0.d_2.a.b("Updated tokens.")
        } catch (ce: CancellationException) {
            // A cancellation only prints its trace: stored tokens are kept and no sign-out
            // happens.
            ce.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other failure clears the stored tokens and then launches sign-out.
            tokenStorage.clear2()
            stateLazy.value.run {
                coroutineScope.launch { signOut() }
            }
        }
    }
}
