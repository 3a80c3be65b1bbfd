/*
 * Reducer action that swaps in the language list it carries as the visible one, keeps the see-all
 * flag as it was, and emits no side effect.
 */
package app.language.selection

internal data class OnVisibleLanguagesChanged(
    val visibleLanguageList: List<LanguageUiModel>
) : LanguageSelectionAction() {
    override fun reduce(previousState: LanguageSelectionViewState): Pair<LanguageSelectionViewState, LanguageSelectionSideEffect?> {
        val state = previousState.copy(visibleLanguageList = visibleLanguageList)

        return Pair(state, null)
    }

}
