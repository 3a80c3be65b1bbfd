/*
 * Reducer step that copies the previous state with the given showLoader value and emits no action.
 */
package app.myvideos2

data class ChangeLoadingState(val showLoader: Boolean) : ProjectFlowFactory() {
    override fun createFlow(
        previousState: MyVideosScreenViewState
    ): Pair<MyVideosScreenViewState, ProjectAction?> = Pair(
        previousState.copy(showLoader = showLoader),
        null
    )
}
