/*
 * Clears the generating progress by setting it to null, leaves every other field as it was, and
 * emits no action.
 */
package app.myvideos2

data object DismissGeneratingProgress : ProjectFlowFactory() {
    override fun createFlow(
        previousState: MyVideosScreenViewState
    ): Pair<MyVideosScreenViewState, ProjectAction?> =
        Pair(
            previousState.copy(
                generatingProgress = null
            ),
            null
        )
}
