/*
 * On a failed project action, hides the loader and emits ShowFailDialog with the same video id,
 * template project id and load result.
 */
package app.myvideos2

import app.dialog.errors.ProjectLoadResult

data class RedwoodProjectActionFail(
    val videoId: Long,
    val templateProjectId: Long?,
    val type: ProjectLoadResult
) : ProjectFlowFactory() {
    override fun createFlow(
        previousState: MyVideosScreenViewState
    ): Pair<MyVideosScreenViewState, ProjectAction?> = Pair(
        previousState.copy(showLoader = false),
        ShowFailDialog(videoId, templateProjectId, type)
    )

    // Hashing and printing go from the type to the video id.
    override fun hashCode(): Int {
        // The hash uses the same three properties as the generated equals, so equal instances
        // still hash alike; a null templateProjectId adds 0.
        var result = type.hashCode()
        result = 31 * result + (templateProjectId?.hashCode() ?: 0)
        return 31 * result + videoId.hashCode()
    }

    override fun toString(): String =
        "RedwoodProjectActionFail(type=$type, templateProjectId=$templateProjectId, videoId=$videoId)"
}
