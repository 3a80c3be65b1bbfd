/*
 * Maps the favorite and rating calls the same way as the template fetch, made generic over the
 * request so they can share it. Each public wrapper passes a lambda that runs against TemplateApi
 * and a Class used only in the log text. fetchRating refreshes the flags, runs the lambda on the
 * dispatcher and maps the result through parseRatingResponse. It returns FAILURE for a thrown
 * exception and ERROR for a non-success response.
 */
package app.network.templates

import abtest.AbTestFlags
import app.util5.AppUtils2
import bn0.r0_2
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.templates.model.TemplateRatingDto
import di.AbTestFlagsProvider
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import logging.Logger2
import result.ApiError
import result.ApiResponse2
import result.ErrorCode
import result.ErrorMessage
import result.ResultStatus

/**
 * Refreshes the flags, runs [request] and maps its response; an exception is
 * logged with [model] and returned as a failure.
 */
internal suspend fun <T> TemplateRepository.fetchRating(
    request: suspend TemplateApi.() -> r0_2,
    model: Class<*>
): ApiResponse2<T> = withContext(dispatcher) {
    val flags: AbTestFlags = AbTestFlagsProvider().flags
    flags.refresh()
    return@withContext try {
        // T is fixed by the wrapper's declared return type, for example JsonElement for
        // addFavoriteTemplate and TemplateRatingDto for getTemplateRating.
        api.request().parseRatingResponse<T>(json)
    } catch (e: Exception) {
        val tree = Logger2.tree
        tree.log(
            AppUtils2.startLogMessage(tree, "parseNetworkResponse", "Model: ", model, " -> Exception ")
                .append(e).toString()
        )
        ApiResponse2(data = null, throwable = e, status = ResultStatus.FAILURE)
    }
}

internal suspend fun TemplateRepository.addFavoriteTemplate(templateId: Long): ApiResponse2<JsonElement> =
    fetchRating({
        // The explicit this is the TemplateApi receiver, so this calls the API method and not the
        // repository extension of the same name.
        this.addFavoriteTemplate(templateId)
    }, JsonElement::class.java)

internal suspend fun TemplateRepository.removeFavoriteTemplate(templateId: Long): ApiResponse2<JsonElement> =
    fetchRating({
        this.removeFavoriteTemplate(templateId)
    }, JsonElement::class.java)

internal suspend fun TemplateRepository.getTemplateRating(templateId: Long): ApiResponse2<TemplateRatingDto> =
    fetchRating({
        this.getTemplateRating(templateId)
    }, TemplateRatingDto::class.java)

/** Maps a successful response to its data, any other to an error with the parsed error body. */
@Suppress("UNCHECKED_CAST")
internal inline fun <T> r0_2.parseRatingResponse(
    json: Json
): ApiResponse2<T> = if (a.V) {
    // parseRatingResponse is not reified, so the cast checks only NetworkResponse. A data value of
    // a type other than T is not caught here but where the caller reads it.
    ApiResponse2(
        data = (b as NetworkResponse<T>?)?.data,
        error = null,
        status = ResultStatus.SUCCESS
    )
} else {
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
