/*
 * Drives drag-to-reorder for screen rows; only ScreenViewHolder rows can be dragged or dropped
 * onto. On the first move of a drag, onMove records the starting index and its Screen. Every move
 * then records the latest target index and shifts the row on screen through notifyItemMoved. When
 * the drag ends, clearView passes the screen and its final index to moveListener if the row
 * changed place, then resets the drag state. onSelectedChanged clears the adapter's selection and
 * enlarges the thumbnail at drag start, and clearView restores it.
 */
package app.screenlist

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.animation2.AnimationInterpolator
import app.delegate.ItemTouchCallback
import app.delegate.ItemViewHolder
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

class ScreenSwipeCallback(
    val adapter: ScreenListAdapter,
    val moveListener: (screen: Screen, toPosition: Int) -> Unit
) : ItemTouchCallback() {
    /**
     * Screen captured at the first move of a drag; null outside a drag.
     */
    var selectedScreen: Screen? = null
    var fromPosition = RecyclerView.NO_POSITION
    var toPosition = RecyclerView.NO_POSITION

    // 51 = UP | DOWN | START | END; only screen rows can be moved
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: ItemViewHolder
    ): Int = if (viewHolder is AddItemViewHolder || viewHolder !is ScreenViewHolder) {
        0
    } else {
        51
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ItemViewHolder,
        target: ItemViewHolder
    ): Boolean {
        return if (viewHolder is ScreenViewHolder && target is ScreenViewHolder) {
            // Only the first move of a drag sets the origin, so later moves keep the index the
            // drag began at. For example, dragging row 1 down over rows 2 and 3 leaves
            // fromPosition 1 and toPosition 3.
            if (fromPosition == RecyclerView.NO_POSITION) {
                fromPosition = viewHolder.position()
                selectedScreen =
                    (adapter.differ.currentList[fromPosition] as? ScreenView)?.screen
            }
            toPosition = target.position()
            // Only the row order on screen changes here; the list itself is not touched, and the
            // move is reported once, in clearView.
            adapter.notifyItemMoved(viewHolder.position(), target.position())
            true
        } else {
            false
        }
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: ItemViewHolder,
        target: ItemViewHolder
    ): Boolean = current is ScreenViewHolder && target is ScreenViewHolder

    override fun onSwiped(viewHolder: ItemViewHolder) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ItemViewHolder) {
        // A drag that ends where it began (fromPosition == toPosition) reports nothing.
        if (fromPosition != RecyclerView.NO_POSITION &&
            toPosition != RecyclerView.NO_POSITION &&
            fromPosition != toPosition
        ) {
            selectedScreen?.also {
                moveListener(it, toPosition)
            }
        }
        // The drag state is cleared on every drag end, so the next drag starts afresh.
        fromPosition = RecyclerView.NO_POSITION
        toPosition = RecyclerView.NO_POSITION
        selectedScreen = null

        (viewHolder as? ScreenViewHolder)?.also { holder ->
            with(holder.binding) {
                timelineCircle.visibility = View.VISIBLE
                timelineLine.visibility = View.VISIBLE
                root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                thumbCardView
                    .animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(AnimationInterpolator(1))
                    .setDuration(200)
                    .start()
            }
        }

        super.clearView(recyclerView, viewHolder)
    }

    override fun onSelectedChanged(viewHolder: ItemViewHolder?, actionState: Int) {
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                (viewHolder as? ScreenViewHolder)?.apply {
                    // the holder's own adapter
                    this.adapter.selectedPosition = RecyclerView.NO_POSITION
                    this.adapter.bindSelection(position(), binding)
                    binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    binding.timelineCircle.visibility = View.INVISIBLE
                    binding.timelineLine.visibility = View.INVISIBLE
                    binding.thumbCardView
                        .animate()
                        .scaleX(1.225f)
                        .scaleY(1.225f)
                        .setInterpolator(AnticipateOvershootInterpolator())
                        .setDuration(200)
                        .start()
                }
            }
        }
    }
}
