/*
 * Handles a tap on one choice in an orientation bottom sheet. It reloads the fragment's stocks,
 * starts a new search with the current search-field text and the orientation filter chosen by
 * option, then closes the dialog.
 */
package lambdas2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrovo.redwood.media.view.StocksFragment

class OrientationOptionListener(val fragment: StocksFragment, val dialog: BottomSheetDialog, val option: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Option 0 passes null, so the search has no orientation filter. Option 1 is landscape, 2
        // is portrait, and any other value is square.
        when (option) {
            0 -> {
                fragment.reloadStocks()
                // The search text is read at tap time, not when the listener is created.
                fragment.viewModel.launchSearch(fragment.binding.searchField.text.toString(), null)
                dialog.dismiss()
            }
            1 -> {
                fragment.reloadStocks()
                fragment.viewModel.launchSearch(fragment.binding.searchField.text.toString(), "landscape")
                dialog.dismiss()
            }
            2 -> {
                fragment.reloadStocks()
                fragment.viewModel.launchSearch(fragment.binding.searchField.text.toString(), "portrait")
                dialog.dismiss()
            }
            else -> {
                fragment.reloadStocks()
                fragment.viewModel.launchSearch(fragment.binding.searchField.text.toString(), "square")
                dialog.dismiss()
            }
        }
    }
}
