/*
 * Two request wrappers share one pattern: wait for AppSettings to be ready, call one API, and map
 * the outcome to a ResultWrapper. A successful response gives SUCCESS with the body data. An
 * unsuccessful response gives ERROR with an ErrorBody built from the decoded error JSON plus the
 * raw message and code. Anything thrown, except cancellation, gives FAILURE holding the exception.
 */
package app.network.parsing

import apiclient.ApiResult
import app.inject.LazyInjectedHolder
import app.inspiration2.InspirationRepositoryImpl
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

suspend inline fun fetchPage(store: TemplateRepository, projectUid: String, folderId: Int): ResultWrapper<Any> {
    val json = store.json
    val settings: AppSettings by LazyInjectedHolder().lazyHolder
    settings.awaitReady()

    return try {

        // projectUid is passed as projectType, and perPage is fixed at 20 rather than taken from
        // the caller.
        val response: ApiResult =
            store.templateApi.getFavoriteTemplates(projectType = projectUid, folderId = folderId, perPage = 20)

        if (response.rawResponse.isSuccessful) {
            // A null body passes this cast and yields SUCCESS with null data. A non-null body of
            // another type throws ClassCastException, which the catch below turns into FAILURE.
            val body = response.body as NetworkResponse<*>?
            ResultWrapper(body?.data, null, status = ResultStatus.SUCCESS)
        } else {
            // An empty error body is not decoded
            val errorText = response.errorBody?.string()?.takeIf { it.isNotEmpty() }
            // Text that is not valid ErrorResponse JSON makes decoding throw, so the result
            // becomes FAILURE instead of ERROR. For example, an empty body gives a null errorText,
            // so ErrorBody carries a null response with only the raw message and code.
            val errorResponse = errorText?.let { json.decodeFromString<ErrorResponse>(it) }
            val rawResponse = response.rawResponse
            ResultWrapper(
                null,
                ErrorBody(errorResponse, ResultErrorMessage(rawResponse.message), ResultErrorCode(rawResponse.code)),
                status = ResultStatus.ERROR
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLog.tag("parseNetworkResponse")
        AppLog.log("Model: ${List::class.java} -> Exception $e")
        ResultWrapper(null, exception = e, status = ResultStatus.FAILURE)
    }
}

suspend inline fun fetchInspirations(store: InspirationRepositoryImpl, ids: List<String>, page: Int): ResultWrapper<Any> {
    val json = store.json
    val settings: AppSettings by LazyInjectedHolder().lazyHolder
    settings.awaitReady()

    return try {

        // ids, the fixed value 15 and page are passed positionally, and the API comes from the
        // InspirationRepositoryImpl store rather than TemplateRepository.
        val response: ApiResult = store.inspirationApi.getInspirations(ids, 15, page)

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
        // Rethrown ahead of the Exception catch so a cancelled coroutine stops instead of
        // returning FAILURE.
        throw e
    } catch (e: Exception) {
        AppLog.tag("parseNetworkResponse")
        AppLog.log("Model: ${List::class.java} -> Exception $e")
        ResultWrapper(null, exception = e, status = ResultStatus.FAILURE)
    }
}
