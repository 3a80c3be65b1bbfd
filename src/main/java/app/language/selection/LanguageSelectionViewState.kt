/*
 * Immutable page state: the languages currently shown and whether the full list is open.
 */
package app.language.selection

import app.invalidation.PageState

internal data class LanguageSelectionViewState(
    val visibleLanguageList: List<LanguageUiModel>,
    val isSeeAllVisible: Boolean
) : PageState
