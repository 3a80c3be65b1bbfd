package api.result

import retrofit2.Response

/**
 * Exposes the error body as value; error is always null.
 */
data class ServerError(val body: Any?, val response: Response<*>?) : Result {
    override val error: Throwable?
        get() = null
    override val value: Any? get() = body

    init {
        // The status code and headers are read but not kept.
        response?.code()
        response?.headers()
    }
}
