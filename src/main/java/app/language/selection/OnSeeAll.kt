/*
 * Reducer action that opens the full language list, leaving the visible list unchanged and
 * emitting no side effect.
 */
package app.language.selection

internal data object OnSeeAll : LanguageSelectionAction() {
    override fun reduce(previousState: LanguageSelectionViewState): Pair<LanguageSelectionViewState, LanguageSelectionSideEffect?> {
        val state = previousState.copy(isSeeAllVisible = true)

        return Pair(state, null)
    }
}
