/*
 * Result for other failures; value is null, the response optional.
 */
package api.result

import retrofit2.Response

data class UnknownError(override val error: Throwable, val response: Response<*>?) : Result {
    override val value: Any?
        get() = null
}
