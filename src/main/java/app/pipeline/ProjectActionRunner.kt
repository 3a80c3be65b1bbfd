/*
 * Runs single operations on one project id. It delegates to the repository's data sources and
 * posts results on its event bus, so other listeners react to removals, refresh requests and
 * loaded videos. Sync runs on the IO dispatcher. The status check sets the shared loading flag
 * around type-specific processing. The fetch turns HTTP outcomes into ApiSuccess or ApiError.
 */
package app.pipeline

import com.lanrovo.core.models.MyVideosData
import com.lanrovo.core.network.genai.model.GenAiCancelScheduleResponse
import com.lanrovo.videocore.ProjectNotFoundException

import events.MyVideosLoaded
import events.ProjectRemoved
import events.ProjectsRefreshRequested

import kotlinx.coroutines.withContext

import network.extractErrorMessage

import project.GeneratedProject
import project.StandardProject
import project.UnsupportedProject

import result.ApiError
import result.ApiResult
import result.ApiSuccess
import result.AppDispatchers

import schedule.ScheduleCancelConflict
import schedule.ScheduleCancelFailed
import schedule.ScheduleCancelled

import timber.log.Timber

internal class ProjectActionRunner(
    private val repository: ProjectRepository,
    private val projectId: Long
) {
    suspend fun syncProjectAction() {
        withContext((repository.dispatchers as AppDispatchers).io) {
            repository.syncProject(projectId)
        }
    }

    /**
     * Success needs a success flag and a non-null response; it announces the project as removed
     * and returns the refunded credits. A 409 status instead posts a refresh request and returns
     * the conflict result, and anything else, including a null error, is a plain failure.
     */
    suspend fun cancelSchedule(): Any {
        val result = repository.genAiSource.cancelSchedule(projectId)
        val response = result.data as GenAiCancelScheduleResponse?
        if (result.isSuccess && response != null) {
            repository.eventBus.post(ProjectRemoved(projectId))
            return ScheduleCancelled(response.refundedCredits)
        }
        val error = result.error
        if (error != null && error.status.code == 409) {
            repository.eventBus.post(ProjectsRefreshRequested)
            return ScheduleCancelConflict
        }
        return ScheduleCancelFailed
    }

    /**
     * If the event bus has no project for this id, this returns ApiError without touching the
     * loading flag.
     */
    suspend fun checkStatus(): ApiResult {
        val loading = repository.loading
        val project = repository.eventBus.findProject(projectId)
            ?: return ApiError()
        loading.value = true
        val result: ApiResult = when (project.type) {
            is StandardProject -> repository.processStandardProject(project)
            is GeneratedProject -> repository.processGeneratedProject(project)
            is UnsupportedProject -> ApiError()
        }
        loading.value = false
        return result
    }

    suspend fun fetchProject(): ApiResult {
        try {
            val response = repository.projectsApi.getProject(projectId)
            val raw = response.raw()
            if (raw.isSuccessful) {
                val body = response.body()
                return ApiSuccess(body!!.data, null, null)
            } else if (raw.code == 404) {
                return ApiError(error = ProjectNotFoundException())
            } else {
                var message = ""
                try {
                    message = extractErrorMessage(response)
                } catch (e: Exception) {
                    // An unreadable error body leaves the message empty.
                }
                return ApiError(message = message)
            }
        } catch (e: Exception) {
            Timber.e(e)
            return ApiError(error = e)
        }
    }

    /**
     * Returns the data whatever the outcome; MyVideosLoaded is posted only for a non-null
     * ApiSuccess payload.
     */
    suspend fun fetchMyVideos(): Any? {
        val result = repository.loadVideo(projectId)
        if (result is ApiSuccess) {
            val data = result.data as MyVideosData?
            if (data != null) {
                repository.eventBus.post(MyVideosLoaded(data))
            }
        }
        return result.data
    }
}
