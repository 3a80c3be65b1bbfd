/*
 * Handles the transition panel's buttons. Index 0 clears the chosen transition and scrolls the
 * list to its start. Other indices reuse the lazily created smooth scroller, with its offset set
 * to 0 for index 1 or to the item count otherwise, to move the list to one end.
 */
package app.ui.dispatch

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import app.transition.TransitionType

class TransitionClickListener(val fragment: TransitionFragment, val which: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (which) {
            0 -> {
                fragment.viewModel.transitionType.value = TransitionType.None
                fragment.binding.transitionRecycler.smoothScrollToPosition(0)
            }

            1 -> {
                fragment.sliderLazy.value.offset = 0
                (fragment.binding.transitionRecycler.layoutManager as LinearLayoutManager).startSmoothScroll(fragment.sliderLazy.value)
            }

            else -> {
                fragment.sliderLazy.value.offset = fragment.viewModel.items.size
                (fragment.binding.transitionRecycler.layoutManager as LinearLayoutManager).startSmoothScroll(fragment.sliderLazy.value)
            }
        }
    }
}
