/*
 * Outcome carrying a possibly null body and its Retrofit response.
 */
package api.result

import retrofit2.Response

data class Success<T>(val body: T?, val response: Response<*>) : Outcome<T, Any?>
