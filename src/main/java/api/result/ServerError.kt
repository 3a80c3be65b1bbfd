package api.result

import retrofit2.Response

/**
 * Exposes the error body as value; error is always null.
 */
data class ServerError(val body: Any?, val response: Response<*>?) : Result {
    override fun getError(): Throwable? = null

    override fun getValue(): Any? = body

    init {
        // The status code and headers are read but not kept.
        response?.code()
        response?.headers()
    }
}
