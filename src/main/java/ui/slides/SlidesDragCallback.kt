/*
 * Drives drag reordering of slide rows: h moves items in the adapter at each step, while the
 * fields remember where the drag began and where it is now. Only when the drag ends does b report
 * the final position, once, through onSlideMoved, and then call onDragEnd. i enlarges the row and
 * hides its edit and duration views when a drag starts, and b undoes that, so the two must run as
 * a pair for the row to look normal again.
 */
package ui.slides

import app.editor.adapters.EditorListAdapter
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.videoeditor.data.simple.Slide
import ui.scroll.e0_2
import ui.scroll.v1_2

class SlidesDragCallback(
    val adapter: EditorListAdapter,
    val onSlideMoved: (Slide, Int) -> Unit,
    val onDragEnd: () -> Unit
) : e0_2() {

    /**
     * Set from the adapter on the first move of a drag and cleared when it ends; -1 in the two
     * positions means that no drag is being tracked.
     */
    var draggedSlide: Slide? = null
    var fromPosition: Int = -1
    var toPosition: Int = -1

    override fun a(
        recyclerView: RecyclerView,
        oldItem: v1_2,
        targetItem: v1_2
    ): Boolean =
        oldItem is SlideViewHolder && targetItem is SlideViewHolder

    override fun b(
        recyclerView: RecyclerView,
        viewHolder: v1_2
    ) {
        // Check if the drag actually moved something
        if (fromPosition != -1 && toPosition != -1 && fromPosition != toPosition) {
            val slide = draggedSlide
            if (slide != null) {
                onSlideMoved(slide, toPosition)
                fromPosition = -1
                toPosition = -1
                draggedSlide = null
            }
        } else {
            // A drag that ended where it started is forgotten, so the next drag starts afresh.
            fromPosition = -1
            toPosition = -1
            draggedSlide = null
        }

        // Animate item back to normal state
        (viewHolder as? SlideViewHolder)?.let { holder ->
            val binding = holder.binding
            binding.editOptionsBtn.visibility = View.VISIBLE
            binding.durationTxt.visibility = View.VISIBLE
            binding.root.performHapticFeedback(6)
            binding.slideContainer.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setInterpolator(r6.a_2(1))
                .setDuration(200)
                .start()
        }

        // Called after every drag, whether the slide moved or not.
        onDragEnd.invoke()

        super.b(recyclerView, viewHolder)
    }

    override fun e(
        recyclerView: RecyclerView,
        viewHolder: v1_2
    ): Int =
        // Movement flags for slide items, none for other items
        if (viewHolder is SlideViewHolder) {
            51
        } else {
            0
        }

    override fun h(
        recyclerView: RecyclerView,
        viewHolder: v1_2,
        toHolder: v1_2
    ): Boolean {
        if (viewHolder is SlideViewHolder && toHolder is SlideViewHolder) {
            if (fromPosition == -1) {
                fromPosition = viewHolder.c()
                // Only the first step records fromPosition and the slide, so later steps keep the
                // origin. Example: dragging from 1 over 2 to 3 leaves fromPosition at 1 and
                // toPosition at 3, and b reports the slide with 3.
                draggedSlide = adapter.d.f[fromPosition] as Slide
            }
            toPosition = toHolder.c()
            // The adapter is reordered on every step, while onSlideMoved hears of the move only
            // once, in b.
            adapter.h(viewHolder.c(), toHolder.c())
            return true
        }
        return false
    }

    override fun i(
        viewHolder: v1_2?,
        actionState: Int
    ) {
        // 2 is the drag state
        if (actionState == 2) {
            (viewHolder as? SlideViewHolder)?.let { holder ->
                val holderAdapter = holder.adapter
                // activeColor is reset to -1 before setSelectedState is applied to this row, so
                // the tap-selection index matches no position during the drag.
                holderAdapter.activeColor = -1
                val binding = holder.binding
                holderAdapter.setSelectedState(holder.c(), binding)
                binding.root.performHapticFeedback(6)
                binding.editOptionsBtn.visibility = View.INVISIBLE
                binding.durationTxt.visibility = View.INVISIBLE
                binding.slideContainer.animate()
                    .scaleX(1.05f)
                    .scaleY(1.05f)
                    .setInterpolator(AnticipateOvershootInterpolator())
                    .setDuration(200)
                    .start()
            }
        }
    }

    override fun j(viewHolder: v1_2) {
    }
}
