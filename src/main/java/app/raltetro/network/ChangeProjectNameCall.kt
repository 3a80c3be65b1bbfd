package app.raltetro.network

import aj0.c0_2
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.raltetro.request.ChangeProjectRequestBody
import hl0.AppLog
import kotlin.coroutines.cancellation.CancellationException
import app.network.result.ErrorBody
import app.network.result.ResultErrorCode
import app.network.result.ResultErrorMessage
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.inject.LazyInjectedHolder
import retrofit2.Response
import app.network.AppSettings

/**
 * Renames the project projectIdArg. HTTP errors come back as ERROR results and thrown exceptions
 * as FAILURE results, so only ensureSession and a cancellation can throw to the caller.
 */
internal class ChangeProjectNameCall(
    private val remote: RemoteDataSource,
    private val projectIdArg: Long,
    private val newName: String,
) {

    suspend operator fun invoke(): ResultWrapper<Any?> {
        val appSettings: AppSettings = LazyInjectedHolder().appSettings
        val service = remote.service
        // Runs before the request; a failure here is not turned into a result.
        appSettings.ensureSession()
        return try {
            service.changeName(
                id = projectIdArg,
                requestBody = ChangeProjectRequestBody(newName),
            ).parseResult(
                json = remote.json,
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // The class only labels the log line.
            exception.logFailure(List::class.java)
            ResultWrapper(null, null, exception, ResultStatus.FAILURE)
        }
    }

    /**
     * Same flow as invoke, but sends ref instead of newName.
     */
    suspend fun invokeByRef(
        ref: c0_2,
    ): ResultWrapper<Any?> {
        val appSettings: AppSettings = LazyInjectedHolder().appSettings
        val service = remote.service
        // As in invoke, a failure here propagates to the caller.
        appSettings.ensureSession()
        return try {
            service.changeNameByRef(
                id = projectIdArg,
                ref = ref,
            ).parseResult(
                json = remote.json,
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            exception.logFailure(Unit::class.java)
            ResultWrapper(null, null, exception, ResultStatus.FAILURE)
        }
    }
}

/**
 * Maps a response to a success result with the body's data, or to an error result
 * carrying the decoded error body (if any), the HTTP message and the HTTP code.
 */
internal fun Response<out NetworkResponse<*>>.parseResult(json: Json): ResultWrapper<Any?> {
    if (isSuccessful) {
        // A successful response with no body is still SUCCESS, with null data.
        return ResultWrapper(body()?.data, null, null, ResultStatus.SUCCESS)
    }
    // An empty error body gives a null errorResponse. A body that does not decode as ErrorResponse
    // throws here, and the callers turn that into a FAILURE result.
    val errorResponse = errorBody()?.string()
        ?.takeIf { it.isNotEmpty() }
        ?.let { json.decodeFromString<ErrorResponse>(it) }
    return ResultWrapper(
        null,
        ErrorBody(errorResponse, ResultErrorMessage(message()), ResultErrorCode(code())),
        null,
        ResultStatus.ERROR,
    )
}

internal fun Exception.logFailure(model: Class<*>) {
    val log = AppLog.tree
    log.tag("parseNetworkResponse")
    log.error("Model: $model -> Exception $this")
}
