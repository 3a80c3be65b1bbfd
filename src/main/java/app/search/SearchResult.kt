package app.search

import app.stock.StockData

/**
 * Only the LOADING result can carry isSameSearchInfo true; LOADED always sends false.
 */
data class SearchResult(
    val status: SearchStatus,
    val stockDataList: List<StockData>,
    val isSameSearchInfo: Boolean,
)
