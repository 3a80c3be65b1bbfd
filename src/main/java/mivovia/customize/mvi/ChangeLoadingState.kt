/*
 * Reducer that toggles the loading flag, which the view model sets true before prompt
 * preprocessing and false once it returns.
 */
package mivovia.customize.mvi

internal data class ChangeLoadingState(
    val showLoading: Boolean
) : StateReducer() {

    override fun reduce(previousState: MivoViaCustomizeScreenState): ViewStateAndEffect<MivoViaCustomizeScreenState> {
        val state = previousState.copy(showLoading = showLoading)
        return Pair(state, null)
    }
}
