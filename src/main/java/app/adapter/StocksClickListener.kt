/*
 * One click handler shared by the stock screen's controls, with mode choosing the action to run on
 * the fragment. The actions toggle the layout, navigate to auth, focus or clear the search, switch
 * between the image and video tabs, open an orientation filter dialog and reload stocks. Each
 * action works directly on the fragment's binding, view model and adapter. The orientation dialog
 * passes each option to OrientationOptionListener, which reruns the search.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.flow2.MediaTab
import app.navigation3.AuthNavigator
import app.stock2.LoadState
import app.ui.holders.LayoutMode
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.launch

class StocksClickListener(
    val fragment: StocksFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Toggle between list and grid layout
                if (fragment.twoColumnLayout) {
                    fragment.binding.layoutToggle.setImageResource(R.drawable.linear_icon)
                    fragment.twoColumnLayout = false
                    fragment.stocksListAdapter.payload = LayoutMode.List
                } else {
                    fragment.binding.layoutToggle.setImageResource(R.drawable.grid_icon)
                    fragment.twoColumnLayout = true
                    fragment.stocksListAdapter.payload = LayoutMode.Grid
                }

                // The span count follows the flag just flipped: 2 for grid, 1 for list.
                fragment.setSpanCount(if (fragment.twoColumnLayout) 2 else 1)

                // The old pagination listener is removed first, so only the one that
                // setupScrollListener recreates stays attached.
                fragment.paginationListener?.let {
                    fragment.binding.recyclerView.removeOnScrollListener(it)
                }

                // Recreate the scroll listener with the new span count
                fragment.setupScrollListener()
            }
            1 -> {
                (fragment.authNavigation as AuthNavigator).navigate(fragment)
            }
            2 -> {
                fragment.binding.searchInput.isFocusable = true
            }
            3 -> {
                // Nothing happens if Image is already the selected tab, so tapping it again does
                // not reset the list.
                if (fragment.getViewModel().viewState.value?.selectedTab != MediaTab.Image) {
                    fragment.selectTab(fragment.binding.imageTab)
                    fragment.resetAndLoad()
                    fragment.getViewModel().selectedTabFlow.value = MediaTab.Image
                    fragment.setProgressVisible(true)
                    fragment.setVideoMode(false)
                }
            }
            4 -> {
                // This mirrors the image case, with the progress and video-mode flags inverted.
                if (fragment.getViewModel().viewState.value?.selectedTab != MediaTab.Video) {
                    fragment.selectTab(fragment.binding.videoTab)
                    fragment.resetAndLoad()
                    fragment.getViewModel().selectedTabFlow.value = MediaTab.Video
                    fragment.setProgressVisible(false)
                    fragment.setVideoMode(true)
                }
            }
            5 -> {
                // Orientation filter bottom sheet
                val dialog = bn.k(fragment.requireContext(), R.style.Theme_Design_BottomSheetDialog)
                dialog.Q = true
                val dialogView = LayoutInflater.from(fragment.B()).inflate(R.layout.dialog_orientation, null, false)
                // missingId tracks the view being looked up, so the exception below names the
                // first absent one. For example, if horizontal is absent, the message names
                // R.id.horizontal.
                var missingId = R.id.anyOrientation
                val anyOrientation = a.a_2.p<LinearLayout>(dialogView, R.id.anyOrientation)
                if (anyOrientation != null) {
                    missingId = R.id.horizontal
                    val horizontal = a.a_2.p<LinearLayout>(dialogView, R.id.horizontal)
                    if (horizontal != null) {
                        missingId = R.id.square
                        val square = a.a_2.p<LinearLayout>(dialogView, R.id.square)
                        if (square != null) {
                            missingId = R.id.vertical
                            val vertical = a.a_2.p<LinearLayout>(dialogView, R.id.vertical)
                            if (vertical != null) {
                                // Listeners are attached only after all four views are found.
                                // Vertical is option 2 (portrait) and square is option 3.
                                dialog.setContentView(dialogView as LinearLayout)
                                anyOrientation.setOnClickListener(OrientationOptionListener(fragment, dialog, 0))
                                horizontal.setOnClickListener(OrientationOptionListener(fragment, dialog, 1))
                                vertical.setOnClickListener(OrientationOptionListener(fragment, dialog, 2))
                                square.setOnClickListener(OrientationOptionListener(fragment, dialog, 3))
                                dialog.show()
                                // Returning here skips the throw below.
                                return
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
                )
            }
            6 -> {
                val viewModel = fragment.getViewModel()
                // Loading is set during the click itself, before loadStocks starts in the view
                // model's scope.
                viewModel.loadState.value = LoadState.Loading
                viewModel.scope.launch { viewModel.loadStocks() }
            }
            7 -> {
                // This clears the search text and hides the stock list indicator while keeping
                // focus on the input.
                fragment.binding.searchInput.requestFocus()
                fragment.binding.searchInput.setText("")
                fragment.binding.stockListIndicator.visibility = View.GONE
            }
            else -> {
                // Any mode outside 0 to 7 clears the search focus.
                fragment.clearSearchFocus()
            }
        }
    }
}
