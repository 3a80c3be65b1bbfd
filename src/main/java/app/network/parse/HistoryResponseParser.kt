/*
 * Fetches one history page of 20 items, either through a ParseRequest's API service or through a
 * QuaveRioRepositoryImpl's video service, after waiting for app settings to load. Both entry
 * points pass the raw ApiResult to parseResponse. A successful HTTP status becomes SUCCESS with
 * the payload's data. Any other status becomes ERROR, carrying the decoded error body, the status
 * message and the code. An exception other than cancellation is logged and returned as FAILURE.
 */
package app.network.parse

import app.inject.LazyInjectedHolder
import app.logging.AppLog
import app.network.http.ApiResult
import app.network.quaverio.QuaveRioRepositoryImpl
import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.texttoimage.model.response.TextToImageHistoryDto
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CancellationException

class HistoryResponseParser {

    suspend fun parse(
        request: ParseRequest,
        modifiedRequestTimeout: Int
    ): ResultWrapper<Any> {
        val json = request.json
        val appSettings = LazyInjectedHolder().appSettings
        // Settings are awaited outside the try, so a failure here reaches the caller directly
        // instead of becoming a FAILURE result.
        appSettings.awaitSettings()
        return try {
            val response =
                request.apiService.fetchHistory(20, modifiedRequestTimeout)
            // parseResponse runs inside the try, so an undecodable error body thrown from it also
            // ends up as FAILURE rather than ERROR.
            parseResponse(response, json)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into a FAILURE result by the
            // generic catch below.
            throw e
        } catch (e: Exception) {
            logFailure(e, TextToImageHistoryDto::class.java)
        }
    }

    suspend fun parseVideos(
        request: QuaveRioRepositoryImpl,
        modifiedRequestTimeout: Int
    ): ResultWrapper<Any> {
        val json = request.json
        val appSettings = LazyInjectedHolder().appSettings
        appSettings.awaitSettings()
        return try {
            val response =
                request.service.getVideosPage(20, modifiedRequestTimeout)
            parseResponse(response, json)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logFailure(e, List::class.java)
        }
    }

    private fun parseResponse(response: ApiResult<*>, json: Json): ResultWrapper<Any> {
        if (response.response.isSuccessful) {
            // Any successful status counts as SUCCESS even when networkResponse is null; in that
            // case data is simply null.
            return ResultWrapper(
                data = (response.networkResponse as NetworkResponse<*>?)?.data,
                error = null,
                status = ResultStatus.SUCCESS
            )
        } else {
            var error: ErrorResponse? = null

            // A missing or empty error body leaves error null, while the HTTP message and code are
            // still reported.
            response.errorBody?.string()?.takeIf {
                it.isNotEmpty()
            }?.let {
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
