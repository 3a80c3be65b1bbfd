/*
 * Runs one paged projects request through the repository's api and turns every outcome into a
 * ResultWrapper whose status separates three cases. SUCCESS carries the body's data. ERROR carries
 * the raw message and code plus any decoded error body. FAILURE carries the thrown exception. App
 * settings are prepared before the call, and coroutine cancellation is the one exception allowed
 * to escape.
 */
package app.network.projects

import app.inject.LazyInjectedHolder
import app.logging.AppLog
import app.network.AppSettings
import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import com.lanrovo.core.network.base.ErrorResponse
import kotlinx.coroutines.CancellationException

suspend fun IxleVelRepository.parseNetworkResponse(page: Int, limit: Int) =
        try {
            // Settings are prepared inside the try before the request goes out, so anything thrown
            // here also ends as FAILURE.
            val appSettings: AppSettings = LazyInjectedHolder().appSettings.value
            appSettings.prepare()
            val requestResponse = api.getUnifiedProjects(page, limit)

            if (requestResponse.raw.success) {
                val result = requestResponse.extractBody?.data

                ResultWrapper(
                    data = result,
                    error = null,
                    status = ResultStatus.SUCCESS
                )
            } else {
                val errorBody = requestResponse.errorBody?.string()
                // A missing or empty error body gives a null errorResponse without any decode
                // attempt. Malformed JSON throws here and ends as FAILURE, not ERROR.
                val decodedErrorBody = errorBody?.takeIf { it.isNotEmpty() }?.let {
                    json.decodeFromString(ErrorResponse.serializer(), it)
                }
                val resultErrorBody = ErrorBody(
                    errorResponse = decodedErrorBody,
                    message = ResultErrorMessage(requestResponse.raw.message),
                    code = ResultErrorCode(requestResponse.raw.code)
                )

                ResultWrapper(
                    data = null,
                    error = resultErrorBody,
                    status = ResultStatus.ERROR
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of being reported as
            // FAILURE.
            throw e
        } catch (e: Exception) {
            AppLog.log("parseNetworkResponse", "Model: ${List::class.java} -> Exception $e")
            ResultWrapper(
                data = null,
                throwable = e,
                status = ResultStatus.FAILURE
            )
        }
