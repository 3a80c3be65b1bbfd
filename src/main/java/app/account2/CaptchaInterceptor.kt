/*
 * Lets requests that fail with a captcha challenge wait for one captcha prompt and then retry with
 * its answer. Each call first goes through Interceptors.proceed, and only a 401 whose JSON body
 * has status 401 and code CAPTCHA_REQUIRED is held back. The first such request closes the shared
 * lock and runs client.requestCaptcha() on the single executor thread. Every other challenged
 * request blocks on the same lock. When the prompt ends, the lock opens and all waiting requests
 * read the shared captchaResponse. Each one resends with the header, or returns its original 401
 * if no answer came.
 */
package app.account2

import android.os.ConditionVariable
import com.lanrovo.core.ErrorBodyHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import network.Interceptors
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

// Holds requests rejected with CAPTCHA_REQUIRED until a captcha response is available,
// then retries them with the "captcha-response" header.
class CaptchaInterceptor(
    val client: AuthStateHolder,
    val moshi: Moshi
) : Interceptor {

    /**
     * Written only by the executor thread, at 44 or 47, and read by every woken request; a
     * successful answer stays set until a later prompt replaces it.
     */
    var captchaResponse: String? = null
    /**
     * Created open, so block() returns at once unless a prompt has closed it.
     */
    val lock = ConditionVariable(true)
    /**
     * True from the winning compareAndSet until the prompt's finally block, so at most one prompt
     * runs at a time.
     */
    val closing = AtomicBoolean(false)
    /**
     * Runs the prompt away from the blocked calling thread; its single thread also means prompts
     * never overlap.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @OptIn(ExperimentalStdlibApi::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = Interceptors.proceed(chain, null)
        if (response.code == 401) {
            val body = response.body
            if (body != null) {
                // Reads a copy of the whole body as text to check the error code; the body stays for the caller.
                val errorResult = runCatching { moshi.adapter<ErrorBodyHelper>().fromJson(response.peekBody(Long.MAX_VALUE).string()) }.getOrNull()
                // A 401 that fails to parse becomes null here and passes straight through to the
                // caller, unchanged.
                if (errorResult != null && errorResult.status == 401 && errorResult.code == "CAPTCHA_REQUIRED") {
                    // Only the first request asks for a captcha, the others wait for the lock to open.
                    if (closing.compareAndSet(false, true)) {
                        Timber.d("Closing lock for: ${response.request.url}")
                        lock.close()
                        executor.execute {
                            try {
                                captchaResponse = client.requestCaptcha()
                            } catch (e: Exception) {
                                Timber.e(e, "Captcha prompt failed")
                                captchaResponse = null
                            } finally {
                                // Reset before opening the lock, so a request challenged again
                                // after waking can start a fresh prompt.
                                closing.set(false)
                                lock.open()
                            }
                        }
                        // The winning request waits as well and retries through the same path as
                        // the others.
                        lock.block()
                    } else {
                        val logger = Timber.Forest
                        logger.d("Blocking until open: ${response.request.url}")
                        lock.block()
                        logger.d("Block removed: ${response.request.url}")
                    }

                    // If the prompt threw or returned null, this block is skipped and the original
                    // 401 response is returned.
                    captchaResponse?.let { captchaResponse ->
                        val request = response.request.newBuilder().apply {
                            // Removing first leaves exactly one header when an already retried
                            // request is challenged again.
                            removeHeader("captcha-response")
                            addHeader("captcha-response", captchaResponse)
                        }.build()

                        // The rejected response is closed only when a retry replaces it; otherwise
                        // it goes back to the caller whole.
                        response.closeQuietly()
                        return chain.proceed(request)
                    }
                }
            }
        }

        return response
    }
}
