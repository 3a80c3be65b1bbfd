/*
 * Runs a remote operation for one stored project and reports the outcome as an ErrorResult. It
 * raises the repository's loading flag for the duration of the call. A Template project syncs
 * first and then calls deleteProject, while a ProjectOwner calls deleteVideo. Only on success does
 * it dispatch ProjectRefreshed to the store.
 */
package app.projects

import app.network2.ErrorFactory
import app.network2.ErrorResult
import app.network2.Success
import app.project.state.ProjectRefreshed
import cloud.melnonix.ProjectOwner
import cloud.melnonix.Template
import kotlin.coroutines.cancellation.CancellationException

internal class ProjectAvailabilityCheck(
    private val project: ProjectRepository,
    private val projectId: Long
) {

    suspend fun check(): ErrorResult {
        // A missing project returns an error before the loading flag is set, so the flag is never
        // left raised.
        val existingProject = project.projectStore[projectId]
            ?: return ErrorFactory.create()


        project.loadingFlow.value = true

        // Any throwable other than cancellation, including from the sync call, counts as failure;
        // the loading flag is reset either way.
        val hasRendered = try {
            when (existingProject.productInfo) {
                is Template -> {
                    // The sync runs before the delete request, so if the sync throws, the delete
                    // is skipped and the result is false.
                    project.syncService.syncProjects()
                    val response = project.projectApi.deleteProject(projectId)
                    response.raw().isSuccessful
                }
                is ProjectOwner -> project.remoteSource.deleteVideo(projectId).success
            }
        } catch (e: CancellationException) {
            project.loadingFlow.value = false
            // Rethrowing keeps coroutine cancellation propagating instead of being treated as an
            // ordinary failure.
            throw e
        } catch (e: Throwable) {
            false
        }
        project.loadingFlow.value = false

        return if (hasRendered) {
            project.projectStore.dispatch(ProjectRefreshed(projectId))
            Success(Unit)
        } else ErrorFactory.create()
    }
}
