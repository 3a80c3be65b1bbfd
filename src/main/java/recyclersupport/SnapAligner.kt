package recyclersupport

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Snaps a style list's carousel to the item nearest its centre (kind: the list that asks). */
class SnapAligner(val kind: Int) : LinearSnapHelper() {
    fun attachTo(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
}
