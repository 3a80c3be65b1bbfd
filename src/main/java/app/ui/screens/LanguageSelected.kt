/*
 * Effect that replaces the selected language, leaves the list unchanged and returns null beside
 * the state.
 */
package app.ui.screens

import app.ui.ItemModel

data class OnSelectedLanguageChange(val language: ItemModel) : MviEffectHandler() {
    override fun handle(previousState: LanguageBottomSheetViewState): Pair<LanguageBottomSheetViewState, Nothing?> {
        val state = previousState.copy(selectedLanguage = language)
        return Pair(state, null)
    }
}
