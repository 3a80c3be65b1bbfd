/*
 * Effect that replaces the language list while keeping the current selection, returning the new
 * state and null.
 */
package app.ui.screens

import app.ui.ItemModel

data class OnLanguagesFetched(
    val languageList: List<ItemModel>
) : MviEffectHandler() {
    override fun handle(previousState: LanguageBottomSheetViewState): Pair<LanguageBottomSheetViewState, Nothing?> {

        val state = previousState.copy(languageList = languageList)

        return Pair(state, null)
    }

}
