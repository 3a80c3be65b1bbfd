/*
 * Forwards taps on a slide row to the EditorListAdapter, with kind picking the callback:
 * selection, options or duration. Each callback receives adapter.t(holder.c()) and holder.c() as
 * read at tap time.
 */
package ui.slides

import app.editor.adapters.EditorListAdapter
import android.view.View

class SlideClickListener(
    val adapter: EditorListAdapter,
    val holder: SlideViewHolder,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                var position = holder.c()
                // Move the selection and refresh the previously and newly selected items
                if (adapter.activeColor != position) {
                    adapter.activeColor = position
                    val previous = adapter.previousSelected
                    // Example: with 2 selected and a tap on 5, activeColor becomes 5, g runs for 2
                    // and then for 5, and previousSelected becomes 5. With nothing selected
                    // before, only g(5) runs.
                    if (previous != -1) {
                        adapter.g(previous)
                        position = adapter.activeColor
                    }
                    adapter.previousSelected = position
                    adapter.g(adapter.activeColor)
                }
                // Reached even when the tapped item was already selected, so onSlideSelected fires
                // on every tap.
                val slide = adapter.t(holder.c())
                adapter.onSlideSelected(
                    slide,
                    holder.c()
                )
            }
            1 -> {
                val slide = adapter.t(holder.c())
                adapter.onOptionsClick(
                    slide,
                    holder.c()
                )
            }
            else -> {
                val slide = adapter.t(holder.c())
                adapter.onDurationClick(
                    slide,
                    holder.c()
                )
            }
        }
    }
}
