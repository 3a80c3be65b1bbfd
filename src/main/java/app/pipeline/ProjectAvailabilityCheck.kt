/*
 * Deletes one project by the path that matches its type. Standard projects clear the editor cache
 * and call the projects API, generated ones go through the AI project source, and unsupported ones
 * are never deleted. The shared loading flag is set while this runs, and only a successful
 * deletion posts ProjectRemoved and returns ApiSuccess.
 */
package app.pipeline

import events.ProjectRemoved

import project.GeneratedProject
import project.StandardProject
import project.UnsupportedProject

import result.ApiError
import result.ApiResult
import result.ApiSuccess

internal class ProjectAvailabilityCheck(
    private val repository: ProjectRepository,
    private val projectId: Long
) {
    suspend fun check(): ApiResult {
        val loading = repository.loading
        val eventBus = repository.eventBus
        val project = eventBus.findProject(projectId) ?: return ApiError()
        loading.value = true
        // Any failure while removing counts as not removed.
        val removed = runCatching {
            when (project.type) {
                is StandardProject -> {
                    repository.editorCache.clear()
                    repository.projectsApi.deleteProject(projectId).raw().isSuccessful
                }
                is GeneratedProject -> repository.aiProjectSource.deleteProject(projectId).isSuccess
                is UnsupportedProject -> false
            }
        }.getOrDefault(false)
        loading.value = false
        return if (removed) {
            eventBus.post(ProjectRemoved(projectId))
            ApiSuccess(Unit, null, null)
        } else {
            ApiError()
        }
    }
}
