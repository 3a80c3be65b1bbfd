/*
 * Turns values pushed to a StockFragment into screen changes. The kind field picks one of three
 * reactions: a changed selection list, a picked orientation filter, or a stock item to preview.
 * Each instance is tied to one fragment and one kind. invoke casts its argument to the type that
 * kind expects, so a value of the wrong type throws ClassCastException.
 */
package app.stockui

import app.callback.ValueCallback
import app.fragment.FragmentStack
import app.fragment.FragmentStackTransaction
import app.search.SearchInfo
import app.stock.StockData
import app.stockfilter.OrientationType
import com.lanrovo.videoeditor.ui.stock.ui.PreviewFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment
import com.lanrovo.jalvomex.R

class StockActionHandler(
  @JvmField val fragment: StockFragment,
  @JvmField val kind: Int,
) : ValueCallback {

  override fun invoke(p1: Any?): Any {
    when (kind) {
      0 -> {
        val r: StockFragment = fragment
        val list = p1 as List<*>
        // With a selection limit of one, the first selected item is confirmed at once. Otherwise
        // the insert bar is shown while anything is selected (0 is VISIBLE, 8 is GONE), and its
        // label shows the formatted count.
        if (list.isNotEmpty() && r.selectionLimit == 1) {
          r.confirmSelection()
        } else {
          r.binding.insertLayout.visibility = if (list.isNotEmpty()) 0 else 8
          r.binding.insertItems.text = r.requireContext().getString(R.string.insert, r.numberFormat.format(list.size))
        }
      }
      1 -> {
        val r: StockFragment = fragment
        val mediaType: OrientationType = p1 as OrientationType
        // The typed search text is paired with the new orientation, so the stored search keeps
        // both.
        val searchInfo: SearchInfo =
            SearchInfo(r.binding.searchTextField.text.toString(), mediaType)
        r.viewModel.searchInfo.update(searchInfo)
        // Ordinals 0 to 2 each get their own icon, and any other ordinal falls back to the
        // any-orientation icon.
        when (mediaType.ordinal) {
          0 ->
              r.binding.filterOrientation.setImageDrawable(r.requireContext().getDrawable(R.drawable.ic_filter_horizontal))
          1 ->
              r.binding.filterOrientation.setImageDrawable(r.requireContext().getDrawable(R.drawable.ic_filter_vertical))
          2 ->
              r.binding.filterOrientation.setImageDrawable(r.requireContext().getDrawable(R.drawable.ic_filter_square))
          else ->
              r.binding.filterOrientation.setImageDrawable(r.requireContext().getDrawable(R.drawable.ic_any_orientation))
        }
      }
      else -> {
        val r: StockFragment = fragment
        val stockData: StockData = p1 as StockData
        val fragment: PreviewFragment = PreviewFragment(stockData)
        val manager: FragmentStack = r.childFragmentStack()
        val transaction = FragmentStackTransaction(manager)
        // The same string serves as the back stack entry name and as the fragment tag.
        transaction.addToBackStack("PreviewFragment")
        transaction.addOperation(r.binding.previewContainer.id, fragment, "PreviewFragment", 1)
        transaction.commit()
        // The keyboard is hidden and the search field loses focus only after the preview
        // transaction is committed.
        r.hideKeyboard()
        r.binding.searchTextField.clearFocus()
      }
    }
    return Unit
  }
}
