/*
 * Screen state holding the menu sections and a loading flag. EMPTY has no sections and is not
 * loading.
 */
package app.more

import app.dispatch2.UiState
import moremenu.MenuSection

data class MoreScreenState(
    val list: List<MenuSection>,
    val isLoading: Boolean,
) : UiState {

    companion object {
        @JvmField
        val EMPTY = MoreScreenState(emptyList(), false)
    }
}
