/*
 * Turns favorite and rating responses into ResultWrapper values. Each suspend call loads app
 * settings, calls templateApi, and passes the response to parseResponse, which builds a SUCCESS or
 * ERROR wrapper. Exceptions other than cancellation go to logFailure, which logs them and returns
 * FAILURE.
 */
package app.network.parsing

import app.inject.LazyInjectedHolder
import app.logging.AppLog
import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import cl0.o0_2
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.templates.model.TemplateRatingDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.coroutines.CancellationException

internal fun parseResponse(
    json: Json,
    response: o0_2<out NetworkResponse<*>>
): ResultWrapper<Any?> {
    // When response.a.V is true, the result carries response.b's data with SUCCESS status; a null
    // response.b gives null data.
    return if (response.a.V) {
        ResultWrapper(
            data = response.b?.data,
            error = null,
            status = ResultStatus.SUCCESS
        )
    } else {
        // A null or empty body skips decoding, so errorResponse stays null; a non-empty body that
        // is not valid ErrorResponse JSON throws, and the caller's catch turns it into a FAILURE
        // result.
        val responseBody = response.c?.l()
        val errorResponse = if (
            !responseBody.isNullOrEmpty()
        ) {
            json.decodeFromString<ErrorResponse>(responseBody)
        } else {
            null
        }

        // Message and code come from response.a whether or not an error body was decoded.
        val responseMessage =
            ResultErrorMessage(response.a.y)
        val responseCode =
            ResultErrorCode(response.a.J)

        ResultWrapper(
            data = null,
            error = ErrorBody(
                errorResponse = errorResponse,
                message = responseMessage,
                code = responseCode
            ),
            status = ResultStatus.ERROR
        )
    }
}

/**
 * Catch-all for each repository call: logs the request's model class with the exception, and
 * returns FAILURE without rethrowing.
 */
internal fun logFailure(
    type: Class<*>,
    e: Exception
): ResultWrapper<Any?> {
    AppLog.logger.tag("parseNetworkResponse")
    AppLog.logger.log("Model: $type -> Exception $e")
    return ResultWrapper(
        data = null,
        exception = e,
        status = ResultStatus.FAILURE
    )
}

suspend fun TemplateRepository.addFavoriteTemplate(
    templateId: Long
): ResultWrapper<Any?> {

    LazyInjectedHolder().appSettings.load()

    return try {

        parseResponse(
            json = json,
            response = templateApi.addFavoriteTemplate(templateId)
        )

    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as a FAILURE
        // result.
        throw e
    } catch (e: Exception) {
        logFailure(JsonElement::class.java, e)
    }
}

suspend fun TemplateRepository.removeFavoriteTemplate(
    templateId: Long
): ResultWrapper<Any?> {

    LazyInjectedHolder().appSettings.load()

    return try {

        parseResponse(
            json = json,
            response = templateApi.removeFavoriteTemplate(templateId)
        )

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logFailure(JsonElement::class.java, e)
    }
}

suspend fun TemplateRepository.getTemplateRating(
    templateId: Long
): ResultWrapper<Any?> {

    LazyInjectedHolder().appSettings.load()

    return try {

        parseResponse(
            json = json,
            response = templateApi.getTemplateRating(templateId)
        )

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        logFailure(TemplateRatingDto::class.java, e)
    }
}
