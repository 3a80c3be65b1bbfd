/*
 * A snapshot MediaSearchViewModel builds from its combined flows; showTabs is true only when no
 * media type was saved.
 */
package app.flow2

import app.media.selection.LocalMedia
import app.stock2.StockData

data class ViewState(
    val isSignedIn: Boolean,
    val loadingState: LoadingState,
    val preparedMediaFileData: List<LocalMedia>,
    val itemList: List<StockData>?,
    val selectedTab: SlideDirection,
    val showTabs: Boolean,
    val haveAnySelectedItems: Boolean
)
