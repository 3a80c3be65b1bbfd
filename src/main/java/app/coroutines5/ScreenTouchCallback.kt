/*
 * Drives drag reordering of screen rows. h moves rows in the adapter and records the starting
 * position, the latest target and the dragged screen. b, at drag end, reports that screen and its
 * final position to onMoved once and then clears all three fields. When the drag state starts, i
 * clears the selection, rebinds the row, gives haptic feedback, hides the timeline marks and
 * scales the thumbnail up; b restores those visuals.
 */
package app.coroutines5

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import ui.scroll.e0_2
import ui.scroll.v1_2
import interpolators.OvershootInterpolator2

/**
 * A touch helper callback for recyclerview items.
 */
class ScreenTouchCallback(
    val adapter: ScreenListAdapter,
    val onMoved: ScreenActionHandler,
) : e0_2() {

    /**
     * Set only on the first successful h call of a drag and cleared in b, so it keeps the starting
     * position across many moves.
     */
    var fromPosition: Int = RecyclerView.NO_POSITION
    /**
     * Overwritten on every move; only the last value is reported at drag end.
     */
    var toPosition: Int = RecyclerView.NO_POSITION
    /**
     * Captured together with fromPosition, before the first move shifts the list, so it is the
     * screen that was picked up.
     */
    var draggedScreen: Screen? = null

    override fun i(holder: v1_2?, actionState: Int) {
        // 2 is the drag state
        if (actionState == 2) {
            (holder as? ScreenViewHolder)?.let { viewHolder ->
                viewHolder.adapter.selectedPosition = RecyclerView.NO_POSITION
                // selectedPosition is cleared first, so this rebind hides the edit controls on the
                // dragged row.
                viewHolder.adapter.bindScreenItem(viewHolder.c(), viewHolder.binding)
                viewHolder.binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                viewHolder.binding.timelineCircle.visibility = View.INVISIBLE
                viewHolder.binding.timelineLine.visibility = View.INVISIBLE
                // Scales up to 1.225 over 200 ms; b scales back to 1 with the same duration.
                viewHolder.binding.thumbCardView.animate().scaleX(1.225f).scaleY(1.225f)
                    .apply {
                        interpolator = AnticipateOvershootInterpolator()
                        duration = 200
                        start()
                    }
            }
        }
    }

    override fun b(recyclerView: RecyclerView, viewHolder: v1_2) {
        // Nothing is reported when no move happened or the row came back to its start; a drag from
        // 3 to 5 and back to 3 ends with both positions equal to 3.
        if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION && fromPosition != toPosition) {
            draggedScreen?.let {
                // Reports the screen captured at drag start together with the final position.
                onMoved(it, toPosition)
            }
        }
        // The drag state is cleared on every drag end, so the next drag starts afresh.
        fromPosition = RecyclerView.NO_POSITION
        toPosition = RecyclerView.NO_POSITION
        draggedScreen = null

        (viewHolder as? ScreenViewHolder)?.let { holder ->
            holder.binding.timelineCircle.visibility = View.VISIBLE
            holder.binding.timelineLine.visibility = View.VISIBLE
            holder.binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            holder.binding.thumbCardView.animate().scaleX(1f).scaleY(1f).apply {
                interpolator = OvershootInterpolator2(1)
                duration = 200
                start()
            }
        }
        super.b(recyclerView, viewHolder)
    }

    override fun e(
        recyclerView: RecyclerView,
        viewHolder: v1_2,
    ): Int {
        // movement flags for screen items only
        return if (viewHolder is ScreenViewHolder && viewHolder !is ScenesListEditHolder) {
            51
        } else {
            0
        }
    }

    override fun a(
        recyclerView: RecyclerView,
        current: v1_2,
        target: v1_2,
    ): Boolean {
        return current is ScreenViewHolder && target is ScreenViewHolder
    }

    override fun h(
        recyclerView: RecyclerView,
        viewHolder: v1_2,
        target: v1_2?,
    ): Boolean {
        if (viewHolder is ScreenViewHolder && target is ScreenViewHolder) {
            if (fromPosition == RecyclerView.NO_POSITION) {
                fromPosition = viewHolder.c()
                // The item is read before adapter.h moves it; if it is not a ScreenView,
                // draggedScreen stays null and b reports nothing.
                val listItem = adapter.d.f[fromPosition]
                draggedScreen = (listItem as? ScreenView)?.screen
            }
            toPosition = target.c()
            // adapter.h runs on every step of the drag, while onMoved runs only once, from b.
            adapter.h(viewHolder.c(), target.c())
            return true
        }
        // A false return leaves fromPosition and toPosition unchanged, so a failed move does not
        // start or extend the recorded drag.
        return false
    }

    override fun j(viewHolder: v1_2) {}
}
