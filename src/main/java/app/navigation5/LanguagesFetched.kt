/*
 * Event that replaces the state's language list with the fetched one, leaving the selection as it
 * was and emitting no effect.
 */
package app.navigation5

import model.Language

public data class OnLanguagesFetched(
	public val languageList: List<Language>,
) : LanguageBottomSheetEvent() {
	public override fun reduce(previousState: LanguageBottomSheetViewState): Pair<LanguageBottomSheetViewState, LanguageBottomSheetEffect?> {
		val languageBottomSheetState = previousState.copy(languageList = languageList)
		return Pair(languageBottomSheetState, null)
	}

}
