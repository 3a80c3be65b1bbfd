/*
 * Builds a TTS request from the constructor values, calls generateSpeech on the wrapper's api and
 * maps the outcome to one of three ApiResponse statuses: SUCCESS with response.b?.data, ERROR with
 * the decoded ErrorResponse plus message and code, or FAILURE with any thrown exception.
 */
package app.tts.network

import abtest.AbTestFlags
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.tts.model.GeneratedTTSDto
import com.lanrovo.core.network.tts.model.TTSRequest
import gn0.d_2
import injection.AppComponent
import kotlinx.serialization.decodeFromString
import logging.LogMessages
import result.ApiError
import result.ApiResponse
import result.ErrorCode
import result.ErrorMessage
import result.ResultStatus
import kotlinx.coroutines.CancellationException

class TtsResponseParser(
    private val ttsId: Int,
    private val voice: String,
    private val speed: Float,
    private val language: String,
    private val wrapper: TtsClientWrapper
) {
    suspend fun parseNetworkResponse(): ApiResponse<GeneratedTTSDto?> {
        return try {
            val params = TTSRequest(ttsId, voice, speed, language)

            val jsonConfig = wrapper.json

            // A new AppComponent is built and its flags refreshed on each call before the request;
            // an exception here is also reported as FAILURE.
            val abTestFlags: AbTestFlags = AppComponent().abTestFlags.value
            abTestFlags.refresh()

            val response = wrapper.api.generateSpeech(params)
            if (response.a.V) {
                ApiResponse(response.b?.data, null, status = ResultStatus.SUCCESS)
            } else {
                // An empty error body is treated like a missing one
                val errorResponse = response.c?.k()?.let {
                    if (it.isNotEmpty()) {
                        // A malformed body throws here and falls to the generic catch, so the
                        // result becomes FAILURE rather than ERROR.
                        jsonConfig.decodeFromString<ErrorResponse>(it)
                    } else {
                        null
                    }
                }
                ApiResponse(
                    null,
                    ApiError(
                        errorResponse,
                        ErrorMessage(response.a.y),
                        ErrorCode(response.a.J)
                    ),
                    status = ResultStatus.ERROR
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates; CancellationException is an
            // Exception, so the next catch would otherwise swallow it as FAILURE.
            throw e
        } catch (e: Exception) {
            val logger = d_2.a
            logger.b(
                LogMessages.tagged(logger, "parseNetworkResponse", "Model: ", GeneratedTTSDto::class.java, " -> Exception ")
                    .append(e)
                    .toString()
            )
            ApiResponse(null, exception = e, status = ResultStatus.FAILURE)
        }
    }
}
