/*
 * Loads project information, either through a ParseRequest's API service or through a
 * GenAiRepository's service, after waiting for app settings to be available. Each request takes
 * only a Long timeout. Both paths hand the raw ApiResult to parseResponse, which maps a successful
 * HTTP status to SUCCESS with the payload's data. Any other status becomes ERROR, carrying the
 * decoded ErrorResponse, the status message and the code. Exceptions other than cancellation are
 * logged with a model class label and returned as FAILURE.
 */
package app.network.parse

import app.inject.LazyInjectedHolder
import app.logging.AppLog
import app.network.genai.GenAiRepository
import app.network.http.ApiResult
import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.genai.model.SolneVikInfoResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.coroutines.CancellationException

class ProjectInfoResponseParser {

    suspend fun parse(
        request: ParseRequest,
        modifiedRequestTimeout: Long
    ): ResultWrapper<Any> {

        val json = request.json
        val appSettings = LazyInjectedHolder().appSettings
        // awaitSettings must complete before the request is made. It sits outside the try, so its
        // exceptions are not wrapped.
        appSettings.awaitSettings()
        return try {
            val response = request.apiService.fetchProjectInfo(modifiedRequestTimeout)
            parseResponse(response, json)
        } catch (e: CancellationException) {
            // Cancellation must propagate; the Exception catch below would otherwise report it as
            // a FAILURE.
            throw e
        } catch (e: Exception) {
            // The logged label is JsonElement here and SolneVikInfoResponse in parseGenAi; it
            // affects only the log text.
            logFailure(e, JsonElement::class.java)
        }
    }

    suspend fun parseGenAi(
        request: GenAiRepository,
        modifiedRequestTimeout: Long
    ): ResultWrapper<Any> {
        val json = request.json
        val appSettings = LazyInjectedHolder().appSettings
        appSettings.awaitSettings()
        return try {
            val response = request.service.fetchProjectInfo(modifiedRequestTimeout)
            parseResponse(response, json)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logFailure(e, SolneVikInfoResponse::class.java)
        }
    }

    private fun parseResponse(response: ApiResult<*>, json: Json): ResultWrapper<Any> {
        if (response.response.isSuccessful) {
            return ResultWrapper(
                data = (response.networkResponse as NetworkResponse<*>?)?.data,
                error = null,
                status = ResultStatus.SUCCESS
            )
        } else {
            var error: ErrorResponse? = null

            response.errorBody?.string()?.takeIf {
                it.isNotEmpty()
            }?.let {
                // A malformed body makes decodeFromString throw, and the caller's try turns that
                // into FAILURE instead of ERROR.
                error = json.decodeFromString(ErrorResponse.serializer(), it)
            }
            val errorBody = ErrorBody(
                data = error,
                message = ResultErrorMessage(response.response.message),
                code = ResultErrorCode(response.response.code)
            )
            return ResultWrapper(
                data = null,
                error = errorBody,
                status = ResultStatus.ERROR
            )
        }
    }

    private fun logFailure(e: Exception, type: Class<*>?): ResultWrapper<Any> {
        AppLog.tag("parseNetworkResponse")
        AppLog.log("Model: $type -> Exception $e")
        return ResultWrapper(
            data = null,
            status = ResultStatus.FAILURE,
            throwable = e
        )
    }
}
