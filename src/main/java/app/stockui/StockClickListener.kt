/*
 * Handles clicks on the stock screen, with kind selecting the action. The actions are: focus and
 * clear the search field, switch grid mode either way, open the filter dialog, go back, clear the
 * selection, or confirm it. Any kind above 5 confirms the selection.
 */
package app.stockui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.edit
import app.stockfilter.GridMode
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.videoeditor.ui.stock.ui.FilterDialogFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment

class StockClickListener(
  @JvmField val fragment: StockFragment,
  @JvmField val kind: Int,
) : View.OnClickListener {

  override fun onClick(v: View?) {
    kotlin.run {
      val r = fragment
      when (kind) {
        0 -> {
          // The field gets focus first so the soft keyboard has a target to attach to.
          r.binding.searchTextField.requestFocus()
          (r.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as
                  InputMethodManager)
              .showSoftInput(r.binding.searchTextField, InputMethodManager.SHOW_IMPLICIT)
          r.binding.searchTextField.setText("")
        }
        1 -> {
          // commit = true writes the grid choice synchronously before the icons swap. Both grid
          // modes keep the preference, the visible icon and the view model's gridMode in step.
          z3_2.preferences.edit(commit = true) { putBoolean("is_single_grid", true) }
          r.binding.gridSingle.visibility = View.GONE
          r.binding.gridMultiple.visibility = View.VISIBLE
          r.viewModel.gridMode.update(GridMode.SINGLE)
        }
        2 -> {
          z3_2.preferences.edit(commit = true) { putBoolean("is_single_grid", false) }
          r.binding.gridSingle.visibility = View.VISIBLE
          r.binding.gridMultiple.visibility = View.GONE
          r.viewModel.gridMode.update(GridMode.MULTIPLE)
        }
        3 -> {
          r.hideKeyboard()
          FilterDialogFragment().show(r.parentFragmentStack(), "FilterDialogTag")
        }
        4 -> r.requireActivity().onBackPressed()
        5 -> {
          // Clear the selection with a compare-and-set retry loop
          val selected = r.viewModel.selectedItems
          // The value read here is discarded, so the loop simply retries until the empty list is
          // in place.
          do {
            val current = selected.value
          } while (!selected.compareAndSet(current, ArrayList<Any>()))
        }
        else -> r.confirmSelection()
      }
    }
  }
}
