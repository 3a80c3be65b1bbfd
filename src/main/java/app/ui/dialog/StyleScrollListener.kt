/*
 * Keeps the highlighted item of the style carousel in step with the snapped item and reports
 * choices made by the user. A drag start (state 1) sets userDragged. When scrolling stops, the
 * snap helper finds the snapped view. The listener reads the model at that view's adapter
 * position, hides the border and checkmark on the laid-out children, and then shows them on the
 * snapped view. Only when a drag came first does it clear the flag and send the model's name to
 * the theme, transition or text-style updater of the fragment's view model, chosen by the
 * fragment's type. Scrolls started by code only move the highlight.
 */
package app.ui.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import com.lanrovo.jalvomex.R
import ui.scroll.l0_2
import kotlin.NoWhenBranchMatchedException

class StyleScrollListener(
    val fragment: StyleChildFragment,
    val snapHelper: l0_2,
    val themeAdapter: ThemeAdapter): RecyclerView.OnScrollListener() {

    /**
     * Stays true from a drag start until the next idle state with a snapped view, so each drag
     * leads to at most one view-model update.
     */
    var userDragged = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // The fragment's list is used here, not the recyclerView argument, so the listener
                // acts on that list whichever view reports the state change.
                val recyclerView = fragment.binding.styleRecyclerView
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                val snapView = snapHelper.g(layoutManager)

                // A missing snap view, or a layout manager that is not a LinearLayoutManager,
                // makes the idle event do nothing.
                if (snapView != null && layoutManager != null) {
                    val snapPos = RecyclerView.LayoutManager.L(snapView)
                    // The snapped view's adapter position indexes the adapter's current list; the
                    // item must be a ThemeTransTextModel.
                    val st = themeAdapter.currentList?.get(snapPos) as ThemeTransTextModel

                    // hide the selection on every child
                    for (i in 0..layoutManager.w()) {
                        // Children may come back null, so the safe calls skip them instead of
                        // throwing.
                        val child = layoutManager.v(i)
                        child?.findViewById<View>(R.id.selectedBorder)?.visibility = View.GONE
                        child?.findViewById<View>(R.id.checkmark)?.visibility = View.GONE
                    }

                    // highlight the snapped item
                    snapView.findViewById<View>(R.id.selectedBorder)?.visibility = View.VISIBLE
                    snapView.findViewById<View>(R.id.checkmark)?.visibility = View.VISIBLE

                    if (userDragged) {
                        userDragged = false

                        // Ordinal 0 picks the theme updater, 1 the transition updater and 2 the
                        // text-style updater; any other ordinal throws
                        // NoWhenBranchMatchedException.
                        val updateFn: (String) -> Unit = when (fragment.type.ordinal) {
                            0 -> {
                                fragment.viewModel::updateTheme
                            }
                            1 -> {
                                fragment.viewModel::updateTransition
                            }
                            2 -> {
                                fragment.viewModel::updateTextStyle
                            }
                            else -> throw NoWhenBranchMatchedException();

                        }
                        updateFn(st.name)
                    }
                }
            }
            // 1 is RecyclerView.SCROLL_STATE_DRAGGING; state 2, settling, changes nothing.
            1 -> userDragged = true
        }
    }
}
