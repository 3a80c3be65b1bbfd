/*
 * Handles three transition screen buttons, chosen by kind. Kind 0 calls updateState on the start
 * fraction with null and TransitionType.None, then calls m0 on the list with 0. The other kinds
 * reuse the fragment's PositionScroller: kind 1 sets its target to position 0, any other kind sets
 * it to the item count, and the scroller is then passed to the list's LinearLayoutManager.
 */
package app.ui.callbacks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scroll.PositionScroller
import app.transition.TransitionType
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment

class TransitionClickListener(
    val fragment: TransitionFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 ->        {
                fragment.viewModel.startFraction.updateState(null, TransitionType.None)
                (fragment.binding.premiumIcon as RecyclerView).m0(0)
            }

            1 ->        {
                // The same scroller instance comes from sliderHolder each time, so its target has
                // to be set before it is passed on.
                val scroller = fragment.sliderHolder.value as PositionScroller
                scroller.targetPosition = 0
                ((fragment.binding.premiumIcon as RecyclerView).layoutManager as LinearLayoutManager).I0(
                    fragment.sliderHolder.value as PositionScroller,
                )
            }

            else ->        {
                val scroller = fragment.sliderHolder.value as PositionScroller
                // The target equals transitionItems.size. With 8 items it is 8, one past the last
                // index, 7.
                scroller.targetPosition = fragment.viewModel.transitionItems.size
                ((fragment.binding.premiumIcon as RecyclerView).layoutManager as LinearLayoutManager).I0(
                    fragment.sliderHolder.value as PositionScroller,
                )
            }
        }
    }
}
