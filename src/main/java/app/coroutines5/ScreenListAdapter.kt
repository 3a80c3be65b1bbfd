/*
 * Backs the scene list with two row kinds: an AddItem row built from list_row_second_gen_2 into a
 * ScenesListEditHolder, and screen rows built from SceneRowBinding into a ScreenViewHolder. Screen
 * rows show a one-based index, a formatted duration, a thumbnail requested from screen.path and a
 * premium badge. selectedPosition and pendingPosition track the expanded row: onItemClick changes
 * the selection and calls g on the affected positions, and bindScreenItem shows the duplicate,
 * remove and overlay controls only on the selected row. ScreenClickListener and
 * ScreenTouchCallback also reset these fields directly.
 */
package app.coroutines5

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.SceneRowBinding
import com.lanrovo.jalvomex.R
import ui.scroll.n0_2
import ui.scroll.v1_2
import app.util5.f_2
import app.templates.binding.DialogBinding
import app.callbacks2.CallbackDispatcher
import dk0.n_2
import app.editor.project.DurationCalculator
import app.tasks2.ItemDiffCallback
import hosts.ScreenListHost
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ScreenListAdapter(
    val host: ScreenListHost,
) : n0_2<ScreenListItem, v1_2>(ItemDiffCallback(16)) {

    /**
     * When false, every screen row hides its duration container instead of computing a duration.
     */
    var showDuration = true
    /**
     * Adapter position of the row whose edit controls are shown; NO_POSITION means no row is
     * expanded.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Last position stored by onItemClick, so the next selection change can call g on it; the drop
     * action resets it to NO_POSITION.
     */
    var pendingPosition = RecyclerView.NO_POSITION

    /**
     * AddItem rows get view type 0 and every other item gets 1; these are the only two types l
     * accepts.
     */
    override fun e(position: Int): Int {
        return when (t(position)) {
            is AddItem -> 0
            else -> 1
        }
    }

    override fun l(parent: ViewGroup, viewType: Int): v1_2 {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_row_second_gen_2, parent, false)
                // missingId holds the id about to be checked, so the exception below names the
                // first absent view; if gradient is missing, for example, addBtnGenPlus and
                // deleteIcon have already passed and the message names R.id.gradient.
                var missingId = R.id.addBtnGenPlus
                // Some views are only checked for presence and not kept; only gradient,
                // parentLayout, timelineLine and wholeEditLayer reach DialogBinding.
                if ((f_2.j(view, R.id.addBtnGenPlus) as ImageView?) != null) {
                    missingId = R.id.deleteIcon
                    if ((f_2.j(view, R.id.deleteIcon) as ImageView?) != null) {
                        missingId = R.id.gradient
                        val gradient = f_2.j(view, R.id.gradient) as View?
                        if (gradient != null) {
                            missingId = R.id.parentLayoutSecondGen
                            val parentLayout = f_2.j(view, R.id.parentLayoutSecondGen) as ConstraintLayout?
                            if (parentLayout != null) {
                                missingId = R.id.scenesListAddBtnText
                                if ((f_2.j(view, R.id.scenesListAddBtnText) as TextView?) != null) {
                                    missingId = R.id.secondGenDeleteButton
                                    if ((f_2.j(view, R.id.secondGenDeleteButton) as RelativeLayout?) != null) {
                                        missingId = R.id.timelineAddBtnGen
                                        if ((f_2.j(view, R.id.timelineAddBtnGen) as RelativeLayout?) != null) {
                                            missingId = R.id.timelinelLine
                                            val timelineLine = f_2.j(view, R.id.timelinelLine) as View?
                                            if (timelineLine != null) {
                                                missingId = R.id.wholeEditLayerGen
                                                val wholeEditLayer = f_2.j(view, R.id.wholeEditLayerGen) as FrameLayout?
                                                if (wholeEditLayer != null) {
                                                    // The inflated root must be a FrameLayout, or this
                                                    // cast throws ClassCastException.
                                                    val bindingBottomSheet = DialogBinding(
                                                        view as FrameLayout,
                                                        gradient,
                                                        parentLayout,
                                                        timelineLine,
                                                        wholeEditLayer
                                                    )
                                                    // The edit holder gets a CallbackDispatcher built
                                                    // with this adapter.
                                                    return ScenesListEditHolder(bindingBottomSheet, CallbackDispatcher(17, this))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            1 -> {
                val binding = SceneRowBinding.inflate(LayoutInflater.from(parent.context), parent)
                ScreenViewHolder(this, binding)
            }
            else -> throw IllegalArgumentException("View type not defined")
        }
    }

    override fun j(holder: v1_2, position: Int) {
        when (holder) {
            is ScreenViewHolder -> {
                // The item at a screen holder's position must be a ScreenView, or this cast throws
                // ClassCastException.
                val item = t(position) as ScreenView
                val screen = item.screen
                val screenPosition = item.index

                holder.binding.apply {
                    // Both values come from the screen's own index and not the adapter position;
                    // index 2 gives transition name item_screen_transition_2 and label 3.
                    thumbImage.transitionName = "item_screen_transition_$screenPosition"
                    timelineTextPosition.text = (screenPosition + 1).toString()

                    if (!showDuration) {
                        scenesDurationContainer.visibility = View.GONE
                    } else {
                        val durationMs = DurationCalculator.screenDuration(screen)
                        // The calculator's value is multiplied by 1000 and read as milliseconds,
                        // so it is treated as seconds; 2.5 becomes 2500 ms, and toLong drops any
                        // fraction of a millisecond.
                        val date = Date((1000 * durationMs).toLong())
                        // With the GMT zone the pattern formats elapsed time rather than local
                        // clock time, so 2500 ms gives 00:02.500; hours are not in the pattern, so
                        // durations of an hour or more wrap around.
                        val sdf = SimpleDateFormat("mm:ss.S")
                        sdf.timeZone = TimeZone.getTimeZone("GMT")
                        val time = sdf.format(date)
                        val left = n_2.t0(time, ".", time)
                        val right = n_2.w0(time, ".")
                        scenesDuration.text = if (left == "0") right else time
                        // A zero duration hides the container even when showDuration is true.
                        scenesDurationContainer.visibility = if (durationMs == 0.0) View.GONE else View.VISIBLE
                    }

                    // Every screen row requests its thumbnail from screen.path; for the selected
                    // row, bindScreenItem then issues a second request from the GIF path.
                    val path = screen.path
                    val mediaLoader = ec.a_2.a(thumbImage.context)
                    val request = pc.i_2(thumbImage.context)
                    request.c = path
                    request.e(thumbImage)
                    request.b()
                    mediaLoader.b(request.a())

                    // Selection state is applied after the path request, so the selected row's GIF
                    // request is issued last.
                    bindScreenItem(position, this)
                    thumbImage.visibility = View.VISIBLE

                    premiumBadge.visibility = if (screen.isPremium) View.VISIBLE else View.GONE
                }
            }

            is ScenesListEditHolder -> {
                // The done button shows only when position is the last index of d.f; with five
                // entries that is position 4.
                holder.binding.doneButton.visibility =
                    if (position == d.f.size - 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Sets each edit control's visibility from selectedPosition. It runs on every screen bind and
     * at drag start, where the selection has just been cleared, so there every control is hidden.
     */
    fun bindScreenItem(position: Int, binding: SceneRowBinding) {
        val videoView = binding.videoView
        val addSceneLeftControl = binding.timelineEditButton
        val overlayLayer = binding.selectedScenesLayer
        val removeButton = binding.deleteButton
        val duplicateButton = binding.duplicateButton
        val duplicateRemoveLayout = binding.twoButtonsLayout

        // The video view is always hidden and the thumbnail shown, whatever the selection.
        videoView.visibility = View.GONE
        binding.thumbImage.visibility = View.VISIBLE

        val item = t(position) as ScreenView
        if (position == selectedPosition) {
            duplicateRemoveLayout.visibility = View.VISIBLE
            duplicateButton.visibility = if (item.canDuplicate) View.VISIBLE else View.GONE
            removeButton.visibility = if (item.canRemove) View.VISIBLE else View.GONE
            overlayLayer.visibility = View.VISIBLE
            addSceneLeftControl.visibility = View.VISIBLE

            val path = item.screen.gifPath
            val endpath = item.screen.gifBigPath
            // Nothing is loaded when gifPath is null or its n_2.z0 value is not .gif, even if
            // gifBigPath is set.
            if (path != null && n_2.z0(path) == ".gif") {
                // prefer the big GIF when there is one
                loadThumbnail(Uri.parse(endpath ?: path), binding)
            }
        } else {
            duplicateRemoveLayout.visibility = View.GONE
            duplicateButton.visibility = View.GONE
            removeButton.visibility = View.GONE
            overlayLayer.visibility = View.GONE
            addSceneLeftControl.visibility = View.GONE
        }
    }

    /**
     * Clicking the already selected row reports a screen action with position + 1. Clicking any
     * other row selects it, calls g on a stored pending position, stores the new selection as
     * pending and calls g on it; with selected 2 and a click on 5, g(2) runs, both fields become
     * 5, then g(5) runs.
     */
    fun onItemClick(position: Int) {
        if (selectedPosition == position) {
            // When both values are NO_POSITION nothing is reported, since t would be asked for
            // position -1.
            if (position >= 0) {
                host.onScreenAction(t(position), position + 1)
            }
        } else {
            selectedPosition = position
            pendingPosition = if (pendingPosition != RecyclerView.NO_POSITION) {
                g(pendingPosition)
                selectedPosition
            } else {
                selectedPosition
            }
            g(selectedPosition)
        }
    }

    companion object {
        /**
         * Sends the given Uri through the same request sequence the bind path uses for
         * screen.path; being in the companion, it needs no adapter instance.
         */
        fun loadThumbnail(path: Uri, binding: SceneRowBinding) {
            val thumbImage = binding.thumbImage
            val mediaLoader = ec.a_2.a(thumbImage.context)

            val request = pc.i_2(thumbImage.context)
            request.c = path
            request.e(thumbImage)
            request.b()

            mediaLoader.b(request.a())
        }
    }
}
