/*
 * Applies values from the stock list screen to its view models and layout, with kind choosing the
 * action. The actions are: toggle an item's selection, set the preview item, switch the grid
 * layout, store search info, or emit a refresh.
 */
package app.stockui

import app.callback.ValueCallback
import app.search.AssetController
import app.search.SearchInfo
import app.search.StockSearchViewModel
import app.stock.StockData
import app.stockfilter.GridMode
import com.lanrovo.videoeditor.ui.stock.ui.StockListFragment

class StockListActionHandler(
  @JvmField val fragment: StockListFragment,
  @JvmField val kind: Int,
) : ValueCallback {

  override fun invoke(p1: Any?): Any? {
    kotlin.run {
      val r = fragment
      when (kind) {
        0 -> {
          val stockData = p1 as StockData
          val vm = r.viewModel.value as AssetController
          val current = vm.selectedItems
          @Suppress("UNCHECKED_CAST")
          val newList = ArrayList(current.value as Collection<StockData>)
          // Two items match when both imageId and videoId are equal. A match is removed. Otherwise
          // the item is added only while the count is below maxSelection. Example: with
          // maxSelection 1 and one item already selected, tapping a different item changes
          // nothing.
          val idx = newList.indexOfFirst { it.imageId == stockData.imageId && it.videoId == stockData.videoId }
          if (idx >= 0) {
            // Ya existe - quitar de la selección
            newList.removeAt(idx)
          } else if ((current.value as List<*>).size < vm.maxSelection) {
            // No existe - agregar a la selección
            newList.add(stockData)
          }
          // newList is built once before the loop, so every retry installs that same list.
          do {
            val value = current.value
          } while (!current.compareAndSet(value, newList))
        }
        1 -> {
          val stockData = p1 as StockData
          val vm = r.viewModel.value as AssetController
          vm.previewItem.update(stockData)
        }
        2 -> {
          val type = p1 as GridMode?
          if (type != null) {
            r.binding.stockList.scrollListeners?.clear()
            when (type.ordinal) {
                // Ordinal 0 gives a one-column grid and ordinal 1 gives two columns. Scroll
                // listeners are cleared first, and a null mode changes nothing.
                0 -> r.setupGridLayout(1)
                1 -> r.setupGridLayout(2)
                else -> throw NoWhenBranchMatchedException()
            }
          }
        }
        3 -> {
          val searchInfo = p1 as SearchInfo
          val vm = r.searchViewModel.value as StockSearchViewModel
          val state = vm.searchInfo
          do {
            val value = state.value
          } while (!state.compareAndSet(value, searchInfo))
        }
        else -> {
          // An argument that is not an Int throws here. Otherwise one refresh event is emitted.
          p1 as Int
          (r.searchViewModel.value as StockSearchViewModel).refreshEvents.tryEmit(Unit)
        }
      }
    }
    return Unit
  }
}
