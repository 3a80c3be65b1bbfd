/*
 * Runs one project request and turns its outcome into an ApiResponse2 with status SUCCESS, ERROR
 * or FAILURE. run first waits for the A/B test flags to load, then picks the api call by variant
 * and casts input to that call's body type. Any exception thrown inside the try, including a
 * failed cast or a failed error-body decode, is logged and returned as FAILURE. Cancellation is
 * the one exception that propagates.
 */
package app.project.delete

import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.raltetro.request.ChangeProjectRequestBody
import com.lanrovo.core.network.raltetro.request.PatchProjectDataRequestBody
import gn0.d_2
import j00.SettingsProvider
import js.ApiError
import js.ApiResponse2
import js.ErrorCode
import js.ErrorMessage
import js.ResultStatus
import kotlinx.serialization.json.JsonObject
import yk.Formatter
import zk0.w_2
import kotlinx.coroutines.CancellationException

/**
 * Runs one of the video project requests, chosen by [variant], and wraps the outcome
 * as success, error (with the parsed error body) or failure (with the thrown exception).
 */
class ProjectRequestCoroutine(
    private val repository: RalteTroRepository,
    private val projectId: Long,
    private val input: Any?,
    private val variant: Int
) {
    suspend fun run(): ApiResponse2<Any?> {
        val flags = SettingsProvider().abTestFlags.value
        // Suspends until the flags are loaded, so no request starts before that.
        flags.awaitLoaded()
        val json = repository.json
        val api = repository.api
        return try {
            // Variant 0 wraps the String input in a ChangeProjectRequestBody. Any variant other
            // than 0, 1 or 2 falls to uploadThumbnail.
            val result = when (variant) {
                0 -> api.updateProject(projectId, ChangeProjectRequestBody(input as String))
                1 -> api.patchProjectData(projectId, input as PatchProjectDataRequestBody)
                2 -> api.updateProjectData(projectId, input as JsonObject)
                else -> api.uploadThumbnail(projectId, input as w_2)
            }
            // When result.a.V is false, result.a.y and result.a.J become the error's message and
            // code.
            if (result.a.V) {
                val networkResponse = result.b as NetworkResponse<*>?
                ApiResponse2(networkResponse?.data, null, status = ResultStatus.SUCCESS)
            } else {
                val errorString = result.c?.k()
                // A null or empty error string leaves ApiError.data null. Text that does not
                // decode as an ErrorResponse throws and ends as FAILURE.
                val data = if (errorString.isNullOrEmpty()) null else json.decodeFromString(ErrorResponse.serializer(), errorString)
                ApiResponse2(
                    data = null,
                    error = ApiError(
                        data = data,
                        message = ErrorMessage(result.a.y),
                        code = ErrorCode(result.a.J)
                    ),
                    status = ResultStatus.ERROR
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so cancelling the caller's coroutine stops it instead of becoming a FAILURE
            // response.
            throw e
        } catch (e: Exception) {
            val logger = d_2.a
            // The first request returns a list model, the others return Unit
            val modelClass = if (variant == 0) List::class.java else Unit::class.java
            logger.b(
                Formatter.startTaggedMessage(
                    logger,
                    "parseNetworkResponse",
                    "Model: ",
                    modelClass,
                    " -> Exception "
                )
                    .append(e)
                    .toString()
            )
            // The exception is returned inside the response rather than thrown to the caller.
            ApiResponse2(data = null, exception = e, status = ResultStatus.FAILURE)
        }
    }
}
