/*
 * Reducer for the AI choice option: it clears the selected template, so the parameters carry no
 * template id.
 */
package mivovia.customize.mvi

internal data object OnAiChoiceClick : StateReducer() {

    override fun reduce(previousState: MivoViaCustomizeScreenState): ViewStateAndEffect<MivoViaCustomizeScreenState> {
        val state = previousState.copy(selectedTemplate = null)
        return Pair(state, null)
    }

}
