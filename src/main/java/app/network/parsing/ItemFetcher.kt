/*
 * Sends one request through store.templateApi.getUserProjects and turns its outcome into a
 * ResultWrapper with SUCCESS, ERROR or FAILURE status. It first suspends until the injected
 * AppSettings is ready. On a successful response it unwraps the NetworkResponse body. On an
 * unsuccessful one it decodes a non-empty error body with the store's json. Any other exception is
 * logged and wrapped, while cancellation passes through.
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
import kotlinx.serialization.decodeFromString
import logging.AppLog
import kotlinx.coroutines.CancellationException

suspend inline fun fetchItem(store: TemplateRepository, limit: Int, id: Int?): ResultWrapper<Any> {
    val json = store.json
    val settings: AppSettings by LazyInjectedHolder().lazyHolder
    // The request is not sent until this returns, so each call waits on settings readiness.
    settings.awaitReady()

    return try {

        val response: ApiResult =
            store.templateApi.getUserProjects(limit, 20, 1, id)

        if (response.rawResponse.isSuccessful) {
            val body = response.body as NetworkResponse<*>?
            ResultWrapper(body?.data, null, status = ResultStatus.SUCCESS)
        } else {
            // An empty error body is not decoded
            val errorText = response.errorBody?.string()?.takeIf { it.isNotEmpty() }
            val errorResponse = errorText?.let { json.decodeFromString<ErrorResponse>(it) }
            val rawResponse = response.rawResponse
            ResultWrapper(
                null,
                ErrorBody(errorResponse, ResultErrorMessage(rawResponse.message), ResultErrorCode(rawResponse.code)),
                status = ResultStatus.ERROR
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates. This clause must stay above the Exception
        // catch, which would otherwise wrap the cancellation as FAILURE.
        throw e
    } catch (e: Exception) {
        AppLog.tag("parseNetworkResponse")
        AppLog.log("Model: ${List::class.java} -> Exception $e")
        ResultWrapper(null, exception = e, status = ResultStatus.FAILURE)
    }
}
