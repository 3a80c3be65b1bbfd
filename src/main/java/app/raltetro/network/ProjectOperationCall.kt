/*
 * Sends one project request picked by the integer kind, after the session check. The response goes
 * through parseResult: an HTTP success becomes SUCCESS with the body's data, and any other status
 * becomes ERROR. An exception other than cancellation is logged and returned as FAILURE.
 */
package app.raltetro.network

import com.lanrovo.core.network.raltetro.model.DuplicateProjectResponseDto
import com.lanrovo.core.network.raltetro.model.VEditorProjectDataDto
import com.lanrovo.core.network.raltetro.request.DeleteProjectsRequestBody
import app.network.result.ResultStatus
import app.network.result.ResultWrapper
import app.inject.LazyInjectedHolder
import app.network.AppSettings
import kotlin.coroutines.cancellation.CancellationException

/**
 * [kind] selects the request: delete, duplicate or load the project with the given id.
 */
internal class ProjectOperationCall(
    private val remote: RemoteDataSource,
    private val projectIdArg: Long,
    private val kind: Int,
) {

    suspend operator fun invoke(): ResultWrapper<Any?> {
        val appSettings: AppSettings = LazyInjectedHolder().appSettings
        val service = remote.service
        // Runs before the request; a failure here is not turned into a result.
        appSettings.ensureSession()
        return try {
            // Any kind other than 0 or 1 falls to the load branch, so both KIND_GET (2) and an
            // unknown value such as 7 load project data.
            when (kind) {
                KIND_DELETE -> {
                    // The delete endpoint takes a list, so the single id goes in as a one-element
                    // list.
                    val body = DeleteProjectsRequestBody(
                        ids = listOf(projectIdArg),
                    )
                    service.deleteProjects(body).parseResult(remote.json)
                }
                KIND_DUPLICATE -> service.duplicate(projectIdArg)
                    .parseResult(remote.json)
                else -> service.getProjectData(projectIdArg)
                    .parseResult(remote.json)
            }
        } catch (exception: CancellationException) {
            // This catch must stay ahead of the generic one, because CancellationException is an
            // Exception and would otherwise become a FAILURE result.
            throw exception
        } catch (exception: Exception) {
            // This when matches the request branch above, so a change to either block must be made
            // in both.
            exception.logFailure(
                when (kind) {
                    KIND_DELETE -> Unit::class.java
                    KIND_DUPLICATE -> DuplicateProjectResponseDto::class.java
                    else -> VEditorProjectDataDto::class.java
                }
            )
            ResultWrapper(null, null, exception, ResultStatus.FAILURE)
        }
    }

    companion object {
        internal val KIND_GET = 2
        internal val KIND_DELETE = 0
        internal val KIND_DUPLICATE = 1
    }
}
