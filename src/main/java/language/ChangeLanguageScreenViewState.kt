/*
 * Screen state with the selectable languages and the selected one.
 */
package language

import languages.LanguageItem
import app.dispatch2.UiState

data class ChangeLanguageScreenViewState(
    val languageItemList: List<LanguageItem>,
    val selectedItem: LanguageItem
): UiState
