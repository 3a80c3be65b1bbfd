/*
 * Keeps the state of a stock video search. selectionState starts from a SearchInfo with an empty
 * term and any orientation, and searchFlow is derived from it through a SuspendBranchLambda bound
 * to this view model. uiState merges searchFlow with the selected stock data flow and handler,
 * while items and currentPage hold paged results starting at page 1.
 */
package app.search

import ai.imagemodels.MergedFlow
import androidx.lifecycle.d1_2
import app.flow2.SuspendBranchLambda
import app.stock.StockVideoRepository
import app.ui.lambda.SuspendActionHandler
import app.viewmodel.BaseViewModel
import orientation.OrientationType
import app.di10.o1_2
import app.di10.o_2

class StockSearchViewModel(
    val repository: StockVideoRepository,
    val fragmentType: ExoPlayerState,
    selectedStockDataFlow: o1_2
) : BaseViewModel() {
    val channel = f50.a_2.b(0, 7, null)
    val selectionState =
        o_2.c(SearchInfo("", OrientationType.ANY))
    private val searchFlow = o_2.G(
        selectionState,
        SuspendBranchLambda(this@StockSearchViewModel, null, 2)
    )
    private val handler = SuspendActionHandler(3, 6, null)
    val uiState =
        d1_2.a(
            MergedFlow(
                searchFlow,
                selectedStockDataFlow,
                handler
            ),
            null,
            3
        )
    var selection: SearchInfo? = null
    /**
     * Returns false while no selection is stored, because each comparison then meets null.
     */
    fun isSelectionEqual(selection: SearchInfo) =
        selection.searchTerm == this.selection?.searchTerm &&
                selection.orientationType == this.selection?.orientationType

    var items = emptyList<Any?>().toMutableList()
    var currentPage = 1
}
