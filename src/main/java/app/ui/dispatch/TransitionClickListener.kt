package app.ui.dispatch

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment
import app.transition.TransitionType

/**
 * which 0 clears the transition type and resets the list, 1 scrolls to the start, and any other
 * value scrolls to the end.
 */
class TransitionClickListener(val view: TransitionFragment, val which: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (which) {
            0 -> {
                view.viewModel.transitionType.value = TransitionType.None
                view.binding.transitionRecycler.smoothScrollToPosition(0)
            }

            1 -> {
                view.sliderLazy.value.offset = 0
                (view.binding.transitionRecycler.layoutManager as LinearLayoutManager).startSmoothScroll(view.sliderLazy.value)
            }

            else -> {
                // The same slider scrolls to the start with offset 0 and to the end with offset
                // items.size.
                view.sliderLazy.value.offset = view.viewModel.items.size
                (view.binding.transitionRecycler.layoutManager as LinearLayoutManager).startSmoothScroll(view.sliderLazy.value)
            }
        }
    }
}
