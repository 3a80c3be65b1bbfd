/*
 * Replaces the whole tab list with the given one, keeping the other fields, and emits no action.
 */
package app.myvideos2

data class UpdateMyVideosTabs(
    val myVideosTabs: List<MyVideosTab>
) : ProjectFlowFactory() {
    override fun createFlow(
        previousState: MyVideosScreenViewState
    ): Pair<MyVideosScreenViewState, ProjectAction?> = Pair(
        previousState.copy(
            myVideosTabs = myVideosTabs
        ),
        null
    )
}
