/*
 * Fetches a page of text-to-image history once the session is ready and turns the outcome into an
 * ApiResponse2. A 2xx response gives SUCCESS with the body's data. Any other HTTP response gives
 * ERROR with the decoded error body, message and code. If the call or parsing throws, the
 * exception is logged and the result is FAILURE.
 */
package app.network.parse

import app.di.SessionComponent
import app.format.LogFormat
import app.logging.Logger
import app.result.ApiError
import app.result.ApiResponse2
import app.result.ErrorCode
import app.result.ErrorMessage
import app.result.ResultStatus
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.texttoimage.model.response.TextToImageHistoryDto
import kotlinx.serialization.json.Json
import retrofit2.Response

object TextToImageHistoryParser {

    suspend fun TextToImageRepositoryImpl.parseHistory(
        pageSize: Int
    ): ApiResponse2 {
        val jsonDecoder = json
        // Runs before the request; its failures are not turned into a FAILURE result.
        SessionComponent().sessionManager.value.awaitReady()
        return try {
            val response = api.fetchHistory(20, pageSize)
            parseResponse(response, jsonDecoder)
        } catch (exception: Exception) {
            val logger = Logger.tree
            logger.log(
                LogFormat.start(logger, "parseNetworkResponse", "Model: ", TextToImageHistoryDto::class.java, " -> Exception ")
                    .append(exception)
                    .toString()
            )
            ApiResponse2(exception = exception, resultStatus = ResultStatus.FAILURE)
        }
    }

    /**
     * Only a non-empty error body is decoded as ErrorResponse; a missing or empty one leaves
     * ApiError.error null, while message and code are still filled.
     */
    private fun parseResponse(
        response: Response<out Any?>,
        jsonDecoder: Json,
    ): ApiResponse2 = when {
        // A null body yields SUCCESS with null data; a body that is not a NetworkResponse throws
        // ClassCastException, which the caller's try reports as FAILURE.
        response.isSuccessful -> ApiResponse2(
            data = (response.body() as NetworkResponse<*>?)?.data,
            resultStatus = ResultStatus.SUCCESS
        )

        else -> ApiResponse2(
            error = ApiError(
                error = response.errorBody()
                    ?.string()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { jsonDecoder.decodeFromString(ErrorResponse.serializer(), it) },
                errorMessage = ErrorMessage(response.message()),
                errorCode = ErrorCode(response.code())
            ),
            resultStatus = ResultStatus.ERROR
        )
    }
}
