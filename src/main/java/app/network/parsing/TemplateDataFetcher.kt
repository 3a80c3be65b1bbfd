/*
 * Wraps a template search: it waits for AppSettings readiness, forwards the caller's filters to
 * store.templateApi.searchTemplates, and converts the outcome into a ResultWrapper. A successful
 * response yields its NetworkResponse data with SUCCESS. An unsuccessful one yields ERROR with an
 * ErrorBody of the decoded error JSON, raw message and code. Any thrown exception other than
 * cancellation is logged and yields FAILURE.
 */
package app.network.parsing

import apiclient.ApiResult
import app.inject.LazyInjectedHolder
import app.network.AppSettings
import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.templates.model.TemplateDataDto
import kotlinx.serialization.decodeFromString
import logging.AppLog
import kotlinx.coroutines.CancellationException

suspend inline fun fetchTemplates(
    store: TemplateRepository,
    limit: Int,
    cursor: Int?,
    query: String?,
    type: String?,
    orientation: String?,
    sort: String?,
    minWidth: Int?,
    minHeight: Int?,
    language: String?,
    fontFamily: String?,
    minDuration: Int?,
    ids: String?,
    includeTags: Boolean?
): ResultWrapper<Any> {
    val json = store.json
    val settings: AppSettings by LazyInjectedHolder().lazyHolder
    settings.awaitReady()

    return try {

        // Each nullable filter is forwarded as given, so a null reaches searchTemplates unchanged.
        // relatedTo alone is always sent as null.
        val response: ApiResult = store.templateApi.searchTemplates(
            limit = limit,
            cursor = cursor,
            query = query,
            type = type,
            orientation = orientation,
            sort = sort,
            minWidth = minWidth,
            minHeight = minHeight,
            language = language,
            fontFamily = fontFamily,
            minDuration = minDuration,
            ids = ids,
            relatedTo = null,
            includeTags = includeTags
        )
        if (response.rawResponse.isSuccessful) {
            val body = response.body as NetworkResponse<*>?
            ResultWrapper(body?.data, null, status = ResultStatus.SUCCESS)
        } else {
            // An empty error body is not decoded
            val errorText = response.errorBody?.string()?.takeIf { it.isNotEmpty() }
            // A malformed error body makes this decode throw, so the result is FAILURE rather than
            // ERROR.
            val errorResponse = errorText?.let { json.decodeFromString<ErrorResponse>(it) }
            val rawResponse = response.rawResponse
            ResultWrapper(
                null,
                ErrorBody(errorResponse, ResultErrorMessage(rawResponse.message), ResultErrorCode(rawResponse.code)),
                status = ResultStatus.ERROR
            )
        }

    } catch (e: CancellationException) {
        // Cancellation is rethrown before the general catch so a cancelled coroutine stops instead
        // of returning FAILURE.
        throw e
    } catch (e: Exception) {
        AppLog.tag("parseNetworkResponse")
        AppLog.log("Model: ${TemplateDataDto::class.java} -> Exception $e")
        ResultWrapper(null, exception = e, status = ResultStatus.FAILURE)
    }
}
