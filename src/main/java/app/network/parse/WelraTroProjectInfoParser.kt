/*
 * Loads one project's details through two repository entry points that share a single
 * parseResponse. Each entry point waits for the session, calls its api method and maps the outcome
 * to an ApiResponse2. A 2xx status becomes SUCCESS with the body's data, any other status becomes
 * ERROR with the decoded error body, message and code, and a thrown exception becomes a logged
 * FAILURE. The two entry points differ only in receiver, api method and the class named in the log
 * line.
 */
package app.network.parse

import app.cydetec.WelraTroRepository
import app.di.SessionComponent
import app.format.LogFormat
import app.logging.Logger
import app.result.ApiError
import app.result.ApiResponse2
import app.result.ErrorCode
import app.result.ErrorMessage
import app.result.ResultStatus
import com.lanrovo.core.network.welratro.model.WelraTroProjectInfoDto
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import retrofit2.Response

object WelraTroProjectInfoParser {

    suspend fun TextToImageRepositoryImpl.parseDetails(id: Long): ApiResponse2 {
        val jsonDecoder = json
        // Runs before the request; its failures are not turned into a FAILURE result.
        SessionComponent().sessionManager.value.awaitReady()
        return try {
            val response = api.getById(id)
            parseResponse(response, jsonDecoder)
        } catch (exception: Exception) {
            val logger = Logger.tree
            logger.log(
                LogFormat.start(logger, "parseNetworkResponse", "Model: ", JsonElement::class.java, " -> Exception ")
                    .append(exception)
                    .toString()
            )

            // Exceptions travel on the exception field, while HTTP errors travel on error, so
            // callers must check resultStatus to know which field is set.
            ApiResponse2(exception = exception, resultStatus = ResultStatus.FAILURE)
        }
    }

    /**
     * Same flow as parseDetails, keyed by projectId and logged under WelraTroProjectInfoDto.
     */
    suspend fun WelraTroRepository.parseWelraTro(projectId: Long): ApiResponse2 {
        val jsonDecoder = json
        // Runs before the request; its failures are not turned into a FAILURE result.
        SessionComponent().sessionManager.value.awaitReady()
        return try {
            val response = api.getProjectInfo(projectId)
            parseResponse(response, jsonDecoder)
        } catch (exception: Exception) {
            val logger = Logger.tree
            logger.log(
                LogFormat.start(logger, "parseNetworkResponse", "Model: ", WelraTroProjectInfoDto::class.java, " -> Exception ")
                    .append(exception)
                    .toString()
            )

            ApiResponse2(exception = exception, resultStatus = ResultStatus.FAILURE)
        }
    }

    /**
     * An absent or empty error body is never decoded and leaves ApiError.error null; message and
     * code come straight from the response.
     */
    private fun parseResponse(
        response: Response<out Any?>,
        jsonDecoder: Json,
    ): ApiResponse2 = when {
        // A null body still counts as SUCCESS with null data; a body of any other type than
        // NetworkResponse throws ClassCastException, which the calling try turns into FAILURE.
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
