/*
 * Immutable sheet state: every available language plus the current choice, which is null when
 * nothing is selected.
 */
package app.navigation5

import model.Language
import mvi.BaseMviViewState

public data class LanguageBottomSheetViewState(
	public val languageList: List<Language>,
	public val selectedLanguage: Language?,
) : BaseMviViewState {

}
