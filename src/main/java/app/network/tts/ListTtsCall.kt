/*
 * Fetches voices or tones matching a query, picking the endpoint by TtsType, and wraps the outcome
 * in ResultWrapper the same three ways as generation: SUCCESS with the list (possibly null), ERROR
 * with decoded error body plus HTTP message and code, FAILURE with the caught exception. Settings
 * readiness is awaited first.
 */
package app.network.tts

import app.inject.LazyInjectedHolder
import app.log.AppLog
import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import com.lanrovo.core.network.base.ErrorResponse

internal suspend fun TtsClientWrapper.listTtsCall(
    query: String,
    type: TtsType,
): ResultWrapper<List<TtsListDto>?> {
    // Failures while waiting here are not turned into a FAILURE result
    LazyInjectedHolder().appSettings.value.awaitReady()
    try {
        // As an expression this when must cover every TtsType, so a new type needs its own branch
        // here.
        val result = when (type) {
            TtsType.Voice -> api.fetchVoices(query = query)
            TtsType.Tones -> api.fetchTones(query = query)
        }
        return if (result.isSuccessful) {
            val body = result.body()?.data

            ResultWrapper(data = body, status = ResultStatus.SUCCESS)
        } else {
            val errorData = result.errorBody()
                ?.string()
                ?.takeIf { it.isNotEmpty() }
                ?.let<String, ErrorResponse?>(json::decodeFromString)
            val error = ErrorBody(
                errorData = errorData,
                message = ResultErrorMessage(result.message()),
                code = ResultErrorCode(result.code()),
            )

            ResultWrapper(error = error, status = ResultStatus.ERROR)
        }
    } catch (exception: Exception) {
        // List::class.java is the erased class, so the log does not show the element type.
        AppLog.e(
            "${::parseNetworkResponse.name}Model: ${List::class.java} -> " +
                "Exception $exception",
        )
        return ResultWrapper(throwable = exception, status = ResultStatus.FAILURE)
    }
}
