/*
 * Effect carrying the language to apply, consumed by the sheet's effect handler.
 */
package app.navigation5

import model.Language

public data class Apply(
	public val language: Language,
) : LanguageBottomSheetEffect() {

}
