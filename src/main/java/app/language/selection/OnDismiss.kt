/*
 * Reducer action that closes the full language list, keeps the visible list and emits no side
 * effect.
 */
package app.language.selection

internal data object OnDismiss : LanguageSelectionAction() {
    override fun reduce(previousState: LanguageSelectionViewState): Pair<LanguageSelectionViewState, LanguageSelectionSideEffect?> {
        val state = previousState.copy(isSeeAllVisible = false)

        return Pair(state, null)
    }
}
