package app.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls to [position] quickly however far it is: a jump to a few rows short of it, then a smooth
 * scroll over the rest. A list without that row stays as it is.
 */
fun RecyclerView.fastScroll(position: Int) {
    if (position >= (adapter?.itemCount ?: 0)) return
    val first = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
    if (first != RecyclerView.NO_POSITION && Math.abs(first - position) > 10) {
        scrollToPosition(if (first > position) position + 10 else position - 10)
    }
    smoothScrollToPosition(position)
}
