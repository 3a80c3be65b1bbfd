/*
 * Rates a template through the repository's API with the stored timestamp and rate, and wraps the
 * outcome in an ApiResponse2. The call first waits on abTestFlags and then sends one request. A
 * successful response gives SUCCESS with the body's data. Any other response gives ERROR, built
 * from the HTTP code, the message and the decoded error body. An exception thrown inside the try
 * gives FAILURE.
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
import com.lanrovo.core.network.templates.model.RateTemplateDto
import injection.AbTestFlagsInjector
import timber.log.Timber

open class RateTemplateRequest(
    private val service: TemplateRepository,
    private val timestamp: Long,
    private val rate: Double
) {

    /**
     * The data can be null even on SUCCESS, because a response without a body leaves body()?.data
     * null.
     */
    open suspend fun parseNetworkResponse(): ApiResponse2<RateTemplateDto?> {
        // Waits for the flags before the request; a failure here is not caught below
        AbTestFlagsInjector().abTestFlags.await()
        return try {
            val responseBody = service.api.rateTemplate(timestamp, rate)
            if (responseBody.isSuccessful) {
                ApiResponse2(
                    data = responseBody.body()?.data,
                    error = null,
                    status = SUCCESS,
                )
            } else {
                // A missing or empty error body leaves errorMsg null, so ERROR still carries the
                // HTTP code and message.
                val errorMsg = responseBody.errorBody()?.string().takeIf {
                    it.isNullOrEmpty().not()
                }?.let {
                    // If the body is not valid ErrorResponse JSON, decoding throws and the catch
                    // turns the result into FAILURE instead of ERROR.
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
            // The log holds only the model class and the exception, not the timestamp or rate that
            // were sent.
            Timber.tag("parseNetworkResponse").e("Model: ${RateTemplateDto::class.java} -> Exception $exception")
            ApiResponse2(
                data = null,
                exception = exception,
                status = FAILURE,
            )
        }
    }
}
