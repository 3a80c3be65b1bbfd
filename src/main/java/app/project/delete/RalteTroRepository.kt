/*
 * Runs project delete, duplicate and fetch calls against RalteTroApi and turns each result into an
 * ApiResponse. Each public method switches to Dispatchers.IO and passes its Retrofit call as a
 * lambda to parseNetworkResponse. That helper waits for the A/B test flags to load, then runs the
 * call. It maps the result to SUCCESS, ERROR or FAILURE.
 */
package app.project.delete

import app.abtest.AbTestFlagsHolder
import app.abtest.flags.AbTestFlags
import app.network.response.ApiError
import app.network.response.ApiResponse
import app.network.response.ErrorCode
import app.network.response.ErrorMessage
import app.network.response.ResultStatus
import com.lanrovo.core.network.base.ErrorResponse
import com.lanrovo.core.network.base.NetworkResponse
import com.lanrovo.core.network.raltetro.model.DuplicateProjectResponseDto
import com.lanrovo.core.network.raltetro.model.VEditorProjectDataDto
import com.lanrovo.core.network.raltetro.request.DeleteProjectsRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import timber.log.Timber
import kotlinx.coroutines.CancellationException

class RalteTroRepository(
    private val json: Json,
    private val api: RalteTroApi
) {
    /**
     * The request body takes a list of ids, so the single id is wrapped, e.g. 42 becomes ids =
     * [42].
     */
    suspend fun deleteProjects(
        projectsIds: Long
    ): ApiResponse<Unit> = withContext(Dispatchers.IO) {
        parseNetworkResponse<Unit>(json = json) {
            api.deleteProjects(
                DeleteProjectsRequestBody(
                    ids = listOf(projectsIds)
                )
            )
        }
    }

    suspend fun duplicateProject(projectId: Long): ApiResponse<DuplicateProjectResponseDto> =
        withContext(Dispatchers.IO) {
            parseNetworkResponse<DuplicateProjectResponseDto>(json = json) {
                api.duplicateProject(projectId)
            }
        }

    suspend fun fetchProjectData(
        id: Long
    ): ApiResponse<VEditorProjectDataDto> = withContext(Dispatchers.IO) {
        parseNetworkResponse<VEditorProjectDataDto>(json = json) {
            api.fetchProjectData(
                id
            )
        }
    }

    suspend fun fetchProjectJson(
        id: Long
    ): ApiResponse<JsonObject> = withContext(Dispatchers.IO) {
        parseNetworkResponse<JsonObject>(json = json) {
            api.fetchProjectJson(
                id
            )
        }
    }
}

/**
 * T must be reified so the catch block can log T::class.java.
 */
private suspend inline fun <reified T> parseNetworkResponse(
    json: Json,
    request: suspend () -> Response<NetworkResponse<T>>
): ApiResponse<T> {
    // Waits for the A/B test flags before the request is made.
    val flags: AbTestFlags = AbTestFlagsHolder().flags
    flags.awaitLoaded()
    return try {
        val response = request()
        // Any 2xx code counts as SUCCESS, even when the body or its data is null, so callers may
        // get SUCCESS with null data.
        if (response.isSuccessful) {
            ApiResponse(data = response.body()?.data, error = null, status = ResultStatus.SUCCESS)
        } else {
            // A missing or empty error body leaves errorResponse null, while the HTTP message and
            // code are still kept. JSON that fails to decode throws and ends up as FAILURE.
            val errorResponse = response.errorBody()?.string()
                ?.takeIf { it.isNotEmpty() }
                ?.let { json.decodeFromString<ErrorResponse>(it) }
            ApiResponse(
                data = null,
                error = ApiError(
                    errorResponse,
                    ErrorMessage(response.message()),
                    ErrorCode(response.code())
                ),
                status = ResultStatus.ERROR
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the general Exception catch, so a cancelled coroutine
        // stops instead of being reported as FAILURE.
        throw e
    } catch (e: Exception) {
        Timber.tag("parseNetworkResponse").e("Model: ${T::class.java} -> Exception $e")
        ApiResponse(data = null, exception = e, status = ResultStatus.FAILURE)
    }
}
