/*
 * Adds list spacing. Mode 0 puts the spacing on the left and right of every item. Other modes add
 * top spacing only to adapter positions 0 and 1, leaving their other sides and all other items
 * unchanged.
 */
package app.listeners2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val spacing: Int,  val mode: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        when(mode){
            0->{
                rect.left = spacing
                rect.right = spacing
            }
            else->{
                // Only the first two items get a top offset
                if(recyclerView.getChildAdapterPosition(view) == 0
                    || recyclerView.getChildAdapterPosition(view) == 1)
                    rect.top = spacing
            }
        }
    }
}
