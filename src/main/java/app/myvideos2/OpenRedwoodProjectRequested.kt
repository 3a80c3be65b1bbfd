/*
 * Hides the loader and emits an OpenRedwoodProject action, passing screenId on as editScreenId.
 */
package app.myvideos2

data class OpenRedwoodProjectRequested(
    val videoId: Long,
    val screenId: Long?
) : ProjectFlowFactory() {

    override fun createFlow(
        previousState: MyVideosScreenViewState
    ): Pair<MyVideosScreenViewState, ProjectAction?> = Pair(
        previousState.copy(showLoader = false),
        OpenRedwoodProject(videoId, screenId)
    )

    /**
     * Printed with the label OpenRedwoodProject, not with this class's own name.
     */
    override fun toString(): String = "OpenRedwoodProject(videoId=$videoId, screenId=$screenId)"
}
