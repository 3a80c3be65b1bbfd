/*
 * OkHttp interceptor that wraps each response body to report the fraction read, under the given
 * name.
 */
package app.timeline

import app.network2.ProgressResponseBody
import okhttp3.Interceptor
import okhttp3.Response

class SourceTransformer(
    private val source: ((String, Float) -> Unit)?,
    private val name: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        return response.newBuilder().apply {
            // Progress is sent only when the length is known and positive, so there is no division
            // by zero; 250 of 1000 bytes reports 0.25.
            body(ProgressResponseBody(response.body!!) { bytesRead, contentLength ->
                if (contentLength > 0) source?.invoke(name, bytesRead.toFloat() / contentLength)
            })
        }.build()
    }
}
