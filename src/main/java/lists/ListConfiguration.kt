package lists

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import editor.sheets.dpToPx

/** Sets a list up as the app's lists are: [spacing] dp between its items (0: none), no overscroll glow. */
fun RecyclerView.configureList(spacing: Int) {
    overScrollMode = View.OVER_SCROLL_NEVER
    if (spacing > 0) {
        val gap = spacing.dpToPx()
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) > 0) outRect.top = gap
            }
        })
    }
}
