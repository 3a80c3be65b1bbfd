package network

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * The interceptors' proceed (CaptchaInterceptor's), as the merged `UiHelpers.buildErrorResponse`
 * (app/ui/compose4, out of the build) holds it: a failed call becomes a response of its own.
 */
object Interceptors {

    @JvmStatic
    fun proceed(
        chain: Interceptor.Chain,
        replacement: Request?
    ): Response {
        val chainRequest = chain.request()
        // A null replacement sends the chain's request unchanged.
        val request = replacement ?: chainRequest

        // Any Throwable from proceed, not only IOException, becomes a synthetic response
        // instead of propagating.
        val result = try {
            Result.success(chain.proceed(request))
        } catch (caught: Throwable) {
            Result.failure<Response>(caught)
        }

        // The synthetic response carries the chain's own request even when replacement
        // replaced it for the call. Its code 999 lies outside the standard HTTP status range.
        return result.exceptionOrNull()?.let { error ->
            val errorMessage = error.message ?: "Unknown error"
            // The message is wrapped in braces with no content type, e.g. "timeout" gives the
            // body "{timeout}", and a null message gives "{Unknown error}".
            val body = "{${error.message ?: "Unknown error"}}".toResponseBody(null)
            Response.Builder()
                .request(chainRequest)
                .protocol(Protocol.HTTP_1_1)
                .message(errorMessage)
                .code(999)
                .body(body)
                .build()
        } ?: result.getOrThrow()
    }
}
