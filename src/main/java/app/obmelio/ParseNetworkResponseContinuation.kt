/*
 * Runs a suspending API request and turns its outcome into a ResultWrapper. SUCCESS carries the
 * response's data. ERROR carries the parsed error JSON plus the raw message and code. FAILURE
 * carries the caught exception.
 */
package app.obmelio

import app.inject.LazyInjectedHolder
import app.log.AppLog
import app.network.AppSettings
import app.network.api.ApiResult
import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import kotlinx.serialization.decodeFromString
import kotlinx.coroutines.CancellationException

suspend inline fun <reified Model> ObmeLioService.parseNetworkResponse(
    request: suspend () -> ApiResult<NetworkResponse<Model>>
): ResultWrapper<Model> {
    val json = json
    // These two steps sit outside the try, so a failed cast to AppSettings or a throwing load()
    // escapes to the caller instead of becoming FAILURE.
    val settings = LazyInjectedHolder().holder.value as AppSettings
    settings.load()

    try {
        val result = request()

        if (result.raw.isSuccessful) {
            // A successful response with a null body still yields SUCCESS, with null data.
            return ResultWrapper(data = result.body?.data, errorBody = null, status = ResultStatus.SUCCESS)
        }

        val errorString = result.errorBody?.string()

        // An empty error body is treated as missing
        val errorData = errorString?.takeIf { it.isNotEmpty() }?.let {
            // Malformed error JSON throws here and is reported as FAILURE by the generic catch,
            // not as ERROR.
            json.decodeFromString<ErrorResponse>(it)
        }

        val errorBody = ErrorBody(
            data = errorData,
            message = ResultErrorMessage(result.raw.message),
            code = ResultErrorCode(result.raw.code)
        )

        return ResultWrapper(data = null, errorBody = errorBody, status = ResultStatus.ERROR)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being reported as FAILURE.
        throw e
    } catch (e: Exception) {
        AppLog.logger.tag("parseNetworkResponse")
        AppLog.logger.log("Model: ${Model::class.java} -> Exception $e")

        return ResultWrapper(data = null, exception = e, status = ResultStatus.FAILURE)
    }
}
