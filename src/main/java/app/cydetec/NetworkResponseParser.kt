/*
 * Calls one of two API endpoints, picked by type, and turns the outcome into an ApiResponse whose
 * status is SUCCESS, ERROR or FAILURE. A successful HTTP response passes on its body's data. An
 * unsuccessful one yields an ApiError built from the decoded error body plus the raw message and
 * code. An exception inside the try block is logged and returned as FAILURE. The A/B test flags
 * are refreshed before every request.
 */
package app.cydetec

import com.lanrovo.core.network.welratro.model.WelraTroGiftDto
import com.lanrovo.core.network.base.ErrorResponse
import fj0.LazySerializer
import gn0.Logger2
import j00.AbTestFlagsProvider
import js.ApiError
import js.ApiResponse
import js.ErrorCode
import js.ErrorMessage
import js.ResultStatus
import p10.AbTestFlags
import yk.Formatter
import kotlin.coroutines.cancellation.CancellationException

internal class NetworkResponseParser(
    private val repository: WelraTroRepository,
    private val type: Int) {

    suspend fun parse(): ApiResponse<*> {
        val json = repository.json
        // The cast and the refresh run outside the try block, so a failure here reaches the caller
        // instead of becoming a FAILURE result.
        val flagsLazy = AbTestFlagsProvider().lazyFlags as LazySerializer<*>
        (flagsLazy.value as AbTestFlags).refresh()
        try {
            // Type 0 calls checkGift; every other value calls listAvatars.
            val response = if (type == 0) {
                repository.api.checkGift()
            } else {
                repository.api.listAvatars()
            }
            if (response.raw.successful) {
                val body = response.body
                // A null body still gives SUCCESS, with null data.
                return ApiResponse(body?.data, null, status = ResultStatus.SUCCESS)
            }
            var errorText: String? = response.errorBody?.readText()
            var errorResponse: ErrorResponse? = null
            if (errorText != null) {
                // Empty error text is treated as absent, so only non-empty text reaches the
                // decoder; a decoding error falls to the Exception branch and becomes FAILURE.
                if (errorText.length <= 0) {
                    errorText = null
                }
                if (errorText != null) {
                    errorResponse = json.decodeFromString(ErrorResponse.serializer(), errorText)
                }
            }
            val raw = response.raw
            val errorMessage = ErrorMessage(raw.message)
            val errorCode = ErrorCode(raw.code)
            return ApiResponse(null, ApiError(errorResponse, errorMessage, errorCode), status = ResultStatus.ERROR)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val tree = Logger2.tree
            // The logged model class follows the endpoint: the gift DTO for type 0, List
            // otherwise.
            val model = if (type == 0) WelraTroGiftDto::class.java else List::class.java
            tree.log(Formatter.taggedMessage(tree, "parseNetworkResponse", "Model: ", model, " -> Exception ")
                    .append(e).toString())
            return ApiResponse(null, exception = e, status = ResultStatus.FAILURE)
        }
    }
}
