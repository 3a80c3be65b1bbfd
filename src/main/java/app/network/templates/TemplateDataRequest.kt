/*
 * Searches templates through the repository's API with the paging, query, locale, token, key and
 * device values given at construction, and wraps the outcome in an ApiResponse2. It waits on
 * abTestFlags first and then sends one request, in which userId is always null. A successful
 * response gives SUCCESS with the body's data. A response that is not successful gives ERROR,
 * built from the HTTP code, the message and the decoded error body. An exception inside the try is
 * logged and gives FAILURE.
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
import com.lanrovo.core.network.templates.model.TemplateDataDto
import injection.AbTestFlagsInjector
import timber.log.Timber

/**
 * Every value except service and pageSize is nullable, and each is forwarded unchanged, so a null
 * here reaches searchTemplates as null.
 */
open class TemplateDataRequest(
    private val service: TemplateRepository,
    private val pageSize: Int,
    private val limit: Int?,
    private val query: String?,
    private val sort: String?,
    private val locale: String?,
    private val region: String?,
    private val offset: Int?,
    private val timeoutMs: Int?,
    private val token: String?,
    private val apiKey: String?,
    private val retryCount: Int?,
    private val deviceId: String?,
    private val isCached: Boolean?,
) {

    open suspend fun parseNetworkResponse(): ApiResponse2<TemplateDataDto?> {
        // Waits for the flags before the request; a failure here is not caught below
        AbTestFlagsInjector().abTestFlags.await()
        return try {
            // Arguments are passed by name, so their order here need not match the order declared
            // by the API method.
            val responseBody = service.api.searchTemplates(
                pageSize = pageSize,
                limit = limit,
                query = query,
                sort = sort,
                locale = locale,
                region = region,
                offset = offset,
                timeoutMs = timeoutMs,
                token = token,
                apiKey = apiKey,
                retryCount = retryCount,
            deviceId = deviceId,
            userId = null,
            isCached = isCached
            )
            if (responseBody.isSuccessful) {
                ApiResponse2(
                    data = responseBody.body()?.data,
                    error = null,
                    status = SUCCESS,
                )
            } else {
                // A null or empty error text skips decoding. For example, a 500 response with an
                // empty body gives ERROR with body null, code 500 and the response message.
                val errorMsg = responseBody.errorBody()?.string()?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    // A body that cannot be decoded as ErrorResponse throws here, and the catch
                    // then reports FAILURE rather than ERROR.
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
            // Any exception from the request or from decoding ends here, and the model class in
            // the log shows which request type failed.
            Timber.tag("parseNetworkResponse").e("Model: ${TemplateDataDto::class.java} -> Exception $exception")
            ApiResponse2(
                data = null,
                exception = exception,
                status = FAILURE,
            )
        }
    }
}
