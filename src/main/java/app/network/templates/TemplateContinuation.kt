/*
 * Loads one template by id and aspect ratio on the repository's dispatcher and turns the raw
 * response into an ApiResponse2. fetchTemplate refreshes the A/B test flags, calls the API, then
 * hands the response to parseTemplateResponse. A thrown exception becomes a FAILURE result, while
 * a non-success response becomes an ERROR result carrying an ApiError.
 */
package app.network.templates

import abtest.AbTestFlags
import app.util5.AppUtils2
import bn0.r0_2
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.templates.model.TemplateDto
import di.AbTestFlagsProvider
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import logging.Logger2
import result.ApiError
import result.ApiResponse2
import result.ErrorCode
import result.ErrorMessage
import result.ResultStatus
import kotlinx.coroutines.CancellationException

/** Refreshes the flags and loads a template; an exception is logged and returned as a failure. */
internal suspend fun TemplateRepository.fetchTemplate(
    id: Int,
    aspectRatio: String
): ApiResponse2<TemplateDto> = withContext(dispatcher) {
    val flags: AbTestFlags = AbTestFlagsProvider().flags
    // The refresh runs on the same dispatcher before the request is sent.
    flags.refresh()
    return@withContext try {
        api.getTemplate(
            templateId = id,
            aspectRatio = aspectRatio,
        ).parseTemplateResponse<TemplateDto>(json)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine still cancels it instead of being reported as
        // a FAILURE result.
        throw e
    } catch (e: Exception) {
        val tree = Logger2.tree
        tree.log(
            AppUtils2.startLogMessage(tree, "parseNetworkResponse", "Model: ", TemplateDto::class.java, " -> Exception ")
                .append(e).toString()
        )
        ApiResponse2(data = null, throwable = e, status = ResultStatus.FAILURE)
    }
}

/** Maps a successful response to its data, any other to an error with the parsed error body. */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T> r0_2.parseTemplateResponse(
    json: Json
): ApiResponse2<T> = if (a.V) {
    ApiResponse2(
        data = (b as NetworkResponse<T>?)?.data,
        error = null,
        status = ResultStatus.SUCCESS
    )
} else {
    // The error body is decoded only when it is present and non-empty, so an empty body gives null
    // error data. A body that fails to decode throws, which fetchTemplate catches and returns as
    // FAILURE.
    ApiResponse2(
        data = null,
        error = ApiError(
            errorCode = ErrorCode(a.J),
            errorMessage = ErrorMessage(a.y),
            data = c?.k()?.takeIf { it.isNotEmpty() }?.let { errorBodyResp ->
                json.decodeFromString<ErrorResponse>(errorBodyResp)
            },
        ),
        status = ResultStatus.ERROR
    )
}
