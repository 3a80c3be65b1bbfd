package recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** Mode 0: a list whose rows only change their content runs no change animation. */
object RecyclerViewHelper {
    fun configure(recyclerView: RecyclerView, mode: Int) {
        if (mode == 0) (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}
