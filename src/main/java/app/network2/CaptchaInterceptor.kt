/*
 * Turns a captcha demand from the server into a retried request that carries the answer in a
 * captcha-response header. Only a 401 whose JSON body has status 401 and code CAPTCHA_REQUIRED
 * counts as a demand, and every other response passes through untouched. Concurrent callers wait
 * on one shared ConditionVariable and read captchaResponse once it opens.
 */
package app.network2

import android.os.ConditionVariable
import app.billing.AutoScrollRunnable
import app.ui.compose4.UiHelpers
import com.lanrovo.core.ErrorBodyHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly

class CaptchaInterceptor(
    val session: TextLayer,
    val container: Moshi,
) : Interceptor {

    /**
     * Starts open, so block() returns at once until the first captcha demand closes it.
     */
    val lock: ConditionVariable = ConditionVariable(true)
    val captchaPending = AtomicBoolean(false)
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var captchaResponse: String? = null

    @OptIn(ExperimentalStdlibApi::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = UiHelpers.buildErrorResponse(chain, null)
        if (response.code != 401) return response

        // peekBody copies the whole body without consuming it, so the original response can still
        // be returned; a response without a body is returned as is.
        val errorBody = response.body?.let { response.peekBody(Long.MAX_VALUE).string() } ?: return response
        val errorBodyHelper = runCatching { container.adapter<ErrorBodyHelper>().fromJson(errorBody) }.getOrNull()

        // A body that fails to parse yields null, so it also returns the response unchanged.
        if (errorBodyHelper?.status != 401 || errorBodyHelper?.code != "CAPTCHA_REQUIRED") return response

        // Only the first request waiting for a captcha starts the solver; the others wait on the lock.
        if (captchaPending.compareAndSet(false, true)) {
            hl0.d_2.a.b("Closing lock for: ${response.request.url}")
            lock.close()

            executor.execute(AutoScrollRunnable(19, this@CaptchaInterceptor))

            lock.block()
        } else {
            hl0.d_2.a.b("Blocking until open: ${response.request.url}")
            lock.block()
            hl0.d_2.a.b("Block removed: ${response.request.url}")
        }

        // A null answer leaves the 401 response to be returned unchanged.
        captchaResponse?.let { captchaResponseText ->
            val newRequest = response.request.newBuilder()
                .removeHeader("captcha-response")
                .header("captcha-response", captchaResponseText)
                .build()

            // The 401 response is closed before the retry goes out through the same chain.
            response.closeQuietly()

            return chain.proceed(newRequest)
        }

        return response
    }
}
