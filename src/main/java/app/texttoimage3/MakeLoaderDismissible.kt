/*
 * Lets the user dismiss the loader; the start, cancel, error and preview actions set it back to
 * false.
 */
package app.texttoimage3

import app.core.ReducerResult

data object MakeLoaderDismissible : StateAction() {
    override fun reduce(previousState: TextToImageState): ReducerResult<TextToImageState> {
        return ReducerResult(previousState.copy(isLoaderDismissible = true), null)
    }
}
