/*
 * Keeps the state as it is and emits a ShareEffect for the project, passing quality through as
 * requestedQuality.
 */
package app.ixlevel

import app.reducer.ReducerResult

/**
 * Open share dialog with user project
 */
internal data class ShareVideo(val projectId: Long, val quality: Int) : StateAction() {
    override fun reduce(previousState: IxleVelScreenViewState): ReducerResult<IxleVelScreenViewState> {
        val e = ShareEffect(projectId = projectId, requestedQuality = quality)
        return ReducerResult(state = previousState, effect = e)
    }
}
