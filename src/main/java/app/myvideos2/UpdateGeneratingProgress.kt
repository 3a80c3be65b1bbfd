/*
 * Stores the given progress value as generatingProgress unchanged, with no range check, and emits
 * no action.
 */
package app.myvideos2

data class UpdateGeneratingProgress(
    val progress: Int
) : ProjectFlowFactory() {

    override fun createFlow(
        previousState: MyVideosScreenViewState
    ): Pair<MyVideosScreenViewState, ProjectAction?> = Pair(
        previousState.copy(
            generatingProgress = progress
        ),
        null
    )
}
