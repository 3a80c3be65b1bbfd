package toolbox

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.toolbox.fragment.TransitionFragment

/**
 * The transitions page's lazies: 0 the colour of the tab of the group shown (white), 1 the other
 * tab's, 2 the scroller that brings a group's first transition to the list's start.
 */
class TransitionInitializer<T>(private val fragment: TransitionFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> fragment.requireContext().getColor(R.color.white)
        1 -> fragment.requireContext().getColor(R.color.n400_old)
        else -> TransitionScroller(fragment.requireContext())
    } as T
}

/** Scrolls the transitions list until the transition at [offset] is at its start. */
class TransitionScroller(context: Context) : LinearSmoothScroller(context) {
    var offset: Int
        get() = targetPosition
        set(value) {
            targetPosition = value
        }

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
}
