/*
 * Dispatches clicks on the stocks screen, with kind selecting one of nine actions on the shared
 * StocksFragment. The actions are: toggling grid or list layout, opening auth, making search
 * focusable, switching between image and video tabs, showing the orientation picker, reloading
 * through the view model, resetting search, or clearing search focus. All state it reads or
 * changes lives on the fragment and its view model, so behaviour depends on their current values
 * at click time.
 */
package lambdas2

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.stock2.LoadState
import app.navigation.api.AuthNavigation
import mediapicker.PickerTab
import app.tasks2.StocksLayoutMode
import tasks.SuspendTasks

class StocksClickListener(val fragment: StocksFragment, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Flips isGrid and keeps the button icon and the adapter's layoutMode in step with
                // it.
                if (fragment.isGrid) {
                    fragment.binding.gridBtn.setImageResource(R.drawable.linear_icon)
                    fragment.isGrid = false
                    fragment.stocksAdapter.layoutMode = StocksLayoutMode.List
                } else {
                    fragment.binding.gridBtn.setImageResource(R.drawable.grid_icon)
                    fragment.isGrid = true
                    fragment.stocksAdapter.layoutMode = StocksLayoutMode.Grid
                }

                // Grid uses 2 columns and list uses 1. The current pagination listener is detached
                // before setupPagination runs; if it is null, nothing is removed.
                fragment.setupLayoutManager(if (fragment.isGrid) 2 else 1)
                fragment.paginationListener?.let {
                    fragment.binding.stocksListRv.removeOnScrollListener(it)
                }
                fragment.setupPagination()
            }
            // The cast requires injectedService to be an AuthNavigation; anything else throws
            // ClassCastException.
            1 -> (fragment.injectedService as AuthNavigation).launchAuthFromFragment(fragment)
            2 -> fragment.binding.searchField.isFocusable = true
            3 -> {
                // Tapping the tab that is already selected does nothing. A null view state counts
                // as not selected, so the switch still runs.
                if (fragment.viewModel.viewState.value?.selectedTab != PickerTab.Image) {
                    fragment.highlightMediaType(fragment.binding.photo)
                    fragment.reloadStocks()
                    fragment.viewModel.selectedTab.value = PickerTab.Image
                    // Orientation controls are shown for images and hidden for videos, and the
                    // search-field padding call flips the same way.
                    fragment.setOrientationControlsVisible(true)
                    fragment.updateSearchFieldPadding(false)
                }
            }
            4 -> {
                if (fragment.viewModel.viewState.value?.selectedTab != PickerTab.Video) {
                    fragment.highlightMediaType(fragment.binding.video)
                    fragment.reloadStocks()
                    fragment.viewModel.selectedTab.value = PickerTab.Video
                    fragment.setOrientationControlsVisible(false)
                    fragment.updateSearchFieldPadding(true)
                }
            }
            5 -> {
                // All four option rows must exist. They get options 0 (any), 1 (horizontal), 2
                // (vertical) and 3 (square), which OrientationOptionListener maps to null,
                // landscape, portrait and square.
                val dialog = BottomSheetDialog(fragment.requireActivity(), R.style.Theme_Design_BottomSheetDialog)
                dialog.dismissWithAnimation = true
                val root = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_orientation, null, false)
                val anyOrient = ViewBindings.findChildViewById<LinearLayout>(root, R.id.anyOrientation)
                val horizontal = ViewBindings.findChildViewById<LinearLayout>(root, R.id.horizontal)
                val square = ViewBindings.findChildViewById<LinearLayout>(root, R.id.square)
                val vertical = ViewBindings.findChildViewById<LinearLayout>(root, R.id.vertical)
                if (anyOrient != null && horizontal != null && square != null && vertical != null) {
                    // The cast requires dialog_orientation's root view to be a LinearLayout.
                    dialog.setContentView(root as LinearLayout)
                    anyOrient.setOnClickListener(OrientationOptionListener(fragment, dialog, 0))
                    horizontal.setOnClickListener(OrientationOptionListener(fragment, dialog, 1))
                    vertical.setOnClickListener(OrientationOptionListener(fragment, dialog, 2))
                    square.setOnClickListener(OrientationOptionListener(fragment, dialog, 3))
                    dialog.show()
                } else {
                    // Only the first missing ID is reported, checked in the order anyOrientation,
                    // horizontal, square, vertical.
                    val missing = when {
                        anyOrient == null -> R.id.anyOrientation
                        horizontal == null -> R.id.horizontal
                        square == null -> R.id.square
                        else -> R.id.vertical
                    }
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missing))
                }
            }
            6 -> {
                val vm = fragment.viewModel
                // loadingState is set to Loading before the coroutine is launched, so it changes
                // even before SuspendTasks starts running in the view model's scope.
                vm.loadingState.value = LoadState.Loading
                vm.scope().launch(block = SuspendTasks(vm, null, 17) as suspend CoroutineScope.() -> Unit)
            }
            7 -> {
                // Focus is requested first, then the text is cleared and stockListIndicator is
                // hidden (GONE, so it takes no layout space).
                fragment.binding.searchField.requestFocus()
                fragment.binding.searchField.setText("")
                fragment.binding.stockListIndicator.visibility = View.GONE
            }
            else -> fragment.clearSearchFocus()
        }
    }
}
