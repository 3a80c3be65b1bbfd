/*
 * Fetches user exports through the repository's API for a page size and an optional user id, and
 * wraps the result in an ApiResponse2 holding an untyped list. After waiting on abTestFlags, a
 * successful response gives SUCCESS with the body's data. Other responses give ERROR with the
 * code, the message and the decoded error body. Exceptions inside the try give FAILURE.
 */
package app.network.templates

import apiresult.ApiError
import apiresult.ApiResponse2
import apiresult.ErrorCode
import apiresult.ErrorMessage
import apiresult.ResultStatus.ERROR
import apiresult.ResultStatus.FAILURE
import apiresult.ResultStatus.SUCCESS
import com.lanrovo.core.network.base.ErrorResponse
import injection.AbTestFlagsInjector
import timber.log.Timber

open class TemplateListRequest(
    private val service: TemplateRepository,
    private val pageSize: Int,
    private val userId: Int?,
) {

    /**
     * The element type is unchecked, so callers receive List<*> and must cast the items
     * themselves.
     */
    open suspend fun parseNetworkResponse(): ApiResponse2<List<*>?> {
        // Waits for the flags before the request; a failure here is not caught below
        AbTestFlagsInjector().abTestFlags.await()
        return try {
            // Only pageSize and userId vary between requests; the two middle arguments are fixed
            // at 20 and 1 for every call.
            val responseBody = service.api.getUserExports(pageSize, 20, 1, userId)
            if (responseBody.isSuccessful) {
                ApiResponse2(
                    data = responseBody.body()?.data,
                    error = null,
                    status = SUCCESS,
                )
            } else {
                // A missing or empty error body gives ERROR with body null. A body that cannot be
                // decoded as ErrorResponse throws and ends as FAILURE.
                val errorMsg = responseBody.errorBody()?.string()?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    service.json.decodeFromString(
                        deserializer = ErrorResponse.serializer(),
                        string = it,
                    )
                }
                ApiResponse2(
                    data = null,
                    error = ApiError(
                        body = errorMsg,
                        message = ErrorMessage(responseBody.message()),
                        code = ErrorCode(responseBody.code()),
                    ),
                    status = ERROR,
                )
            }
        } catch (exception: Exception) {
            // The log shows only the raw List class, because the element type is not known here.
            Timber.tag("parseNetworkResponse").e("Model: ${List::class.java} -> Exception $exception")
            ApiResponse2(
                data = null,
                exception = exception,
                status = FAILURE,
            )
        }
    }
}
