/*
 * State of the language sheet; its list renders only once selectedLanguage is non-null.
 */
package app.ui.screens

import app.ui.ItemModel
import app.invalidation.PageState

data class LanguageBottomSheetViewState(
    val languageList: List<ItemModel>,
    val selectedLanguage: ItemModel?
) : PageState
