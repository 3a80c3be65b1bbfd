package app.timeline

import app.account2.ProgressResponseBody
import okhttp3.Interceptor
import okhttp3.Response

class ProjectResolver(
  private val tag: String,
  private val dataSource: Function2<String, Int, Unit>
) : Interceptor {
  // Wraps the response body so that reading it reports progress under this tag
  override fun intercept(chain: Interceptor.Chain): Response {
    val previousResult = chain.proceed(chain.request())
    val builder = previousResult.newBuilder()
    // Throws NullPointerException when the response has no body.
    val originalBody = previousResult.body!!
    // Progress is reported only as the body is read, so unread responses report nothing.
    builder.body(ProgressResponseBody(originalBody) { progress ->
      dataSource(tag, progress)
    })
    return builder.build()
  }
}
