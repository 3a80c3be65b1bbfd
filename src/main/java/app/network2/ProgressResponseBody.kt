/*
 * Wraps an OkHttp response body so that reads through its source report progress to a listener,
 * while length and media type pass through unchanged.
 */
package app.network2

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(
    private val responseBody: ResponseBody,
    val progressListener: (Int, Boolean) -> Unit
) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long = responseBody.contentLength()

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun source(): BufferedSource {
        // The wrapped source is built on first use and reused, so its running byte count is kept.
        if (bufferedSource == null) {
            bufferedSource = ProgressSource(responseBody.source(), this).buffer()
        }
        return bufferedSource!!
    }
}
