/*
 * Wraps repository calls for one project id. It downloads an ExportVideoJob on the API client's
 * default context. It syncs or duplicates the project depending on its product type while the
 * loading flag is raised. It maps the HTTP outcome of a project fetch to Success or an error, and
 * pushes fetched video data into the store.
 */
package app.projects

import app.actions.ExportVideoJob
import app.log.AppLog
import app.network2.ErrorFactory
import app.network2.ErrorResult
import app.network2.Success
import app.project.state.SyncTemplateProject
import cloud.melnonix.ProjectOwner
import cloud.melnonix.Template
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.models.MyVideosData
import com.lanrovo.videocore.ProjectNotFoundException
import kotlinx.coroutines.withContext

internal class ProjectLoader(
    private val project: ProjectRepository,
    private val id: Long
) {

    suspend fun loadProject() {
        withContext(project.apiClient.defaultContext) {
            project.download(ExportVideoJob(id))
        }
    }

    suspend fun syncProject(): ErrorResult {
        val existingProject = project.projectStore[id] ?: return ErrorFactory.create()
        project.loadingFlow.value = true

        // The finally block lowers the flag on success, exception or cancellation. Unlike
        // ProjectAvailabilityCheck.check, exceptions from either branch reach the caller rather
        // than becoming an error result.
        val data = try {
            when (existingProject.productInfo) {
                is Template -> project.syncRenderedProjects(existingProject)
                is ProjectOwner -> project.duplicateProject(existingProject)
            }
        } finally {
            project.loadingFlow.value = false
        }
        return data
    }

    suspend fun getProjectStatus(): ErrorResult {
        return try {
            val result = project.projectApi.getProject(id)
            if (result.raw().isSuccessful) {
                Success(result.body()!!.data)
            } else if (result.raw().code == 404) {
                ErrorFactory.create(exception = ProjectNotFoundException())
            } else {
                ErrorFactory.create(
                    message = try {
                        // The message is built inside its own try, so a failure there still yields
                        // an error result instead of reaching the outer catch.
                        n1_2.u(result)
                    } catch (e: Exception) {
                        ""
                    }
                )
            }
        } catch (e: Exception) {
            // This also covers a successful response with a null body, where the !! throws; the
            // exception is logged and returned inside the error.
            AppLog.logger.log(e)
            ErrorFactory.create(exception = e)
        }
    }

    suspend fun loadVideos() = when (val result = project.fetchedRenderedProject(id)) {
        is Success -> {
            (result.data as MyVideosData?)?.let {
                // The store is updated only for a Success with non-null data. The data is returned
                // in both branches.
                project.projectStore.dispatch(SyncTemplateProject(it))
            }
            result.data
        }
        else -> result.data
    }
}
