/*
 * Replaces the project list, active generations, loading flag and hasMore flag in one state copy.
 * The incoming templates list becomes the projects list that OnOptionClick later searches by id.
 */
package app.ixlevel

import app.reducer.ReducerResult
import app.templates.ProjectEntry

/**
 * Update state projects
 */
internal data class UpdateProjects(
    val templates: ArrayList<ProjectEntry>,
    val isLoadingTemplates: Boolean,
    val hasMore: Boolean,
    val activeGenerations: ArrayList<ProjectEntry>,
) : StateAction() {
    override fun reduce(previousState: IxleVelScreenViewState): ReducerResult<IxleVelScreenViewState> {
        return ReducerResult(
            previousState.copy(
                projects = templates,
                activeGenerations = activeGenerations,
                isLoadingProjects = isLoadingTemplates,
                hasMore = hasMore
            )
        )
    }
}
