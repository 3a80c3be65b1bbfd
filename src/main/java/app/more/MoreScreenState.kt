package app.more

import app.dispatch2.UiState
import app.more.model.MoreItem

data class MoreScreenState(
    val list: List<MoreItem>,
    val isLoading: Boolean,
) : UiState {

    companion object {
        /**
         * Starting value with no items and the loading flag off.
         */
        val EMPTY = MoreScreenState(emptyList(), false)
    }
}
