/*
 * Event that reduces to a state copy with only the selected language replaced, keeping the list
 * and emitting no effect.
 */
package app.navigation5

import model.Language

public data class OnSelectedLanguageChange(
	public val language: Language,
) : LanguageBottomSheetEvent() {
	public override fun reduce(previousState: LanguageBottomSheetViewState): Pair<LanguageBottomSheetViewState, LanguageBottomSheetEffect?> {
		val languageBottomSheetState = previousState.copy(selectedLanguage = language)
		return Pair(languageBottomSheetState, null)
	}

}
