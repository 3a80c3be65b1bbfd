/*
 * Sends a text-to-speech generation request through the wrapper's api and turns the outcome into a
 * ResultWrapper with one of three statuses. App settings must report ready before the request is
 * built into a call. A successful HTTP response gives SUCCESS with the body's data, which may be
 * null. A non-successful response gives ERROR with the decoded error JSON, HTTP message and code.
 * Any Exception thrown inside the try is logged and gives FAILURE.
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
import com.lanrovo.core.network.tts.model.GeneratedTTSDto
import com.lanrovo.core.network.tts.model.TTSRequest

internal suspend fun TtsClientWrapper.generateTtsCall(
    model: Int,
    language: String,
    name: String,
    speed: Float,
): ResultWrapper<GeneratedTTSDto?> {
    val request = TTSRequest(
        model = model,
        language = language,
        name = name,
        speed = speed,
    )
    // Failures while waiting here are not turned into a FAILURE result
    LazyInjectedHolder().appSettings.value.awaitReady()
    try {
        val result = api.generateSpeech(request)
        return if (result.isSuccessful) {
            val body: GeneratedTTSDto? = result.body()?.data
            ResultWrapper(data = body, status = ResultStatus.SUCCESS)
        } else {
            // An absent or empty error body leaves errorData null rather than handing an empty
            // string to the decoder; a body that fails to decode throws and so ends in FAILURE,
            // not ERROR.
            val errorData: ErrorResponse? = result.errorBody()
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
        // The log names only the expected model class and the exception, not the request values.
        AppLog.e(
            "${::parseNetworkResponse.name}Model: ${GeneratedTTSDto::class.java} -> " +
                "Exception $exception",
        )
        return ResultWrapper(throwable = exception, status = ResultStatus.FAILURE)
    }
}
