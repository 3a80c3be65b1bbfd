/*
 * Leaves the state unchanged and emits an OpenPreviewPage effect carrying the given url.
 */
package app.ixlevel

import app.reducer.ReducerResult

/**
 * Open projects web preview
 */
internal data class OnPreview(private val url: String) : StateAction() {
    override fun reduce(previousState: IxleVelScreenViewState): ReducerResult<IxleVelScreenViewState> {
        val e = OpenPreviewPage(url = url)
        return ReducerResult(state = previousState, effect = e)
    }
}
