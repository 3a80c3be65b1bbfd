package more.screen

import menu.MoreItem
import app.invalidation.PageState

/**
 * State of the More screen: the visible items and a loading flag.
 */
data class MoreScreenState(val list: List<MoreItem>, val isLoading: Boolean) :
    PageState {

    companion object {
        /**
         * State with an empty list that is not loading.
         */
        @JvmField
        val EMPTY: MoreScreenState = MoreScreenState(emptyList(), false)
    }
}
