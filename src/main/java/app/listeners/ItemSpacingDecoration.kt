package app.listeners

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val spacing: Int, private val mode: Int) : RecyclerView.ItemDecoration() {

    // Mode 0 spaces items on the left and right; any other mode adds top spacing to the first two items.
    override fun getItemOffsets(outRect: Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                // With spacing 8, neighbouring items end up 16 px apart, since each adds 8 on its
                // side.
                outRect.left = spacing
                outRect.right = spacing
            }
            else -> {
                // A view being removed reports NO_POSITION (-1), so it gets no top offset.
                if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
                    outRect.top = spacing
                }
            }
        }
    }
}
