/*
 * Routes a click on a slide row to one of the adapter's three handlers by mode, passing the slide
 * at the holder's current adapter position together with that position.
 */
package app.editor.callbacks

import android.view.View
import app.coroutine.Host
import app.slide.Slide

class ItemClickListener(
    val adapter: SlidesAdapter,
    val viewHolder: SlideViewHolder,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Mode 0 also moves the highlight: toolColor keeps the last selected index, so
                // selecting 5 after 2 refreshes rows 2 and 5, while with the initial -1 only the
                // new row is refreshed.
                val index = viewHolder.bindingAdapterPosition
                if (adapter.selectedPosition != index) {
                    adapter.selectedPosition = index
                    val previousPosition = adapter.toolColor
                    if (previousPosition != -1) adapter.notifyItemChanged(previousPosition)
                    adapter.toolColor = adapter.selectedPosition
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
                (adapter.moreHandler as Host).invoke(adapter.getItem(viewHolder.bindingAdapterPosition) as Slide, viewHolder.bindingAdapterPosition)
            }
            1 -> {
                (adapter.selectHandler as Host).invoke(adapter.getItem(viewHolder.bindingAdapterPosition) as Slide, viewHolder.bindingAdapterPosition)
            }
            else -> {
                (adapter.editHandler as Host).invoke(adapter.getItem(viewHolder.bindingAdapterPosition) as Slide, viewHolder.bindingAdapterPosition)
            }
        }
    }
}
