/*
 * Turns a list of ScreenListItem entries into RecyclerView rows: an add row inflated from
 * list_row_second_gen_2, and screen rows built from ListRowScenesListBinding. Binding a screen row
 * sets its number label, an optional formatted duration, a thumbnail load through the shared image
 * loader, and the row's selection state. selectedPosition and previousPosition are shared with
 * ScreenClickListener and ScreenSwipeCallback. setSelectedPosition moves the selection and asks
 * both the old and new rows to rebind. bindSelection then reads selectedPosition to show or hide
 * the edit controls and a GIF preview.
 */
package app.screenlist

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
import app.actions.ScreenActions
import app.adapter.ItemDiffCallback
import app.binding.DialogScreenTextEditBinding
import app.binding.ListRowScenesListBinding
import app.compose.findViewByIdRecursive
import app.delegate.BaseListAdapter
import app.delegate.ItemViewHolder
import app.imageloader.ImageLoaderHolder
import app.imagerequest.ImageRequestBuilder
import app.lambdas.StringSearchUtils
import app.project.sync2.DurationCalculator
import app.wrappers.DispatchLambda
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import app.common.text.InflateUtils

class ScreenListAdapter(val listener: ScreenActions) :
    BaseListAdapter<ScreenListItem>(ItemDiffCallback(19)) {
    /**
     * When false, onBindViewHolder hides every duration label instead of computing one.
     */
    var showTimestamps: Boolean = true

    /**
     * Adapter index of the row whose edit controls are shown, or NO_POSITION when none is. It is
     * written by setSelectedPosition, by the delete click and at drag start.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * The last row made selected, kept so setSelectedPosition can rebind it once the selection
     * moves elsewhere.
     */
    var previousPosition = RecyclerView.NO_POSITION

    /**
     * View type for screen rows; AddItem rows use 0, and every other item class maps here.
     */
    val screenViewType = 1

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is AddItem -> 0
            else -> screenViewType
        }

    /**
     * Creates holders for the two view types; any other type throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            0 -> {
                val view = InflateUtils.inflate(parent, R.layout.list_row_second_gen_2, parent, false)
                // Each nested check sets missingId before its lookup. When a lookup returns null,
                // missingId still names the absent view for the exception below.
                var missingId = R.id.addBtnGenPlus
                if ((findViewByIdRecursive(view, R.id.addBtnGenPlus) as ImageView?) != null) {
                    missingId = R.id.deleteIcon
                    if ((findViewByIdRecursive(view, R.id.deleteIcon) as ImageView?) != null) {
                        missingId = R.id.gradient
                        val gradient = findViewByIdRecursive(view, R.id.gradient)
                        if (gradient != null) {
                            missingId = R.id.parentLayoutSecondGen
                            val parentLayout =
                                findViewByIdRecursive(view, R.id.parentLayoutSecondGen) as ConstraintLayout?
                            if (parentLayout != null) {
                                missingId = R.id.scenesListAddBtnText
                                if ((findViewByIdRecursive(view, R.id.scenesListAddBtnText) as TextView?) != null) {
                                    missingId = R.id.secondGenDeleteButton
                                    if ((findViewByIdRecursive(view, R.id.secondGenDeleteButton) as RelativeLayout?) != null) {
                                        missingId = R.id.timelineAddBtnGen
                                        if ((findViewByIdRecursive(view, R.id.timelineAddBtnGen) as RelativeLayout?) != null) {
                                            missingId = R.id.timelinelLine
                                            val timelineLine = findViewByIdRecursive(view, R.id.timelinelLine)
                                            if (timelineLine != null) {
                                                missingId = R.id.wholeEditLayerGen
                                                val wholeEditLayer =
                                                    findViewByIdRecursive(view, R.id.wholeEditLayerGen) as FrameLayout?
                                                if (wholeEditLayer != null) {
                                                    // Only the root, gradient, parent layout, timeline
                                                    // line and edit layer go into the binding; the other
                                                    // looked-up views are only checked to exist.
                                                    val binding = DialogScreenTextEditBinding(
                                                        view as FrameLayout,
                                                        gradient,
                                                        parentLayout,
                                                        timelineLine,
                                                        wholeEditLayer
                                                    )
                                                    return AddItemViewHolder(binding, DispatchLambda(20, this))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the resource name makes the failing ID
                // readable in the crash message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            screenViewType -> {
                val binding = ListRowScenesListBinding
                    .inflate(LayoutInflater.from(parent.context), parent)
                ScreenViewHolder(this, binding)
            }
            else -> throw IllegalArgumentException("View type not defined")
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (holder) {
            is ScreenViewHolder -> {
                // Non-AddItem items get this view type, so the item is cast to ScreenView; an item
                // of any other class would throw ClassCastException here.
                val screenView = getItem(position) as ScreenView
                val screen: Screen = screenView.screen
                val number = screenView.number
                with(holder.binding) {
                    val screenImage = scenesListItemThumb
                    val durationContainer = scenesDurationContainer

                    // Each screen number yields a distinct transition name, so every thumbnail has
                    // its own shared-element name.
                    screenImage.transitionName = "item_screen_transition_$number"
                    // number is zero-based and the label adds one, so the first screen reads 1.
                    timelineTextPosition.text = (number + 1).toString()

                    if (!showTimestamps) {
                        durationContainer.visibility = View.GONE
                    } else {
                        val duration = DurationCalculator.screenDuration(screen)
                        // Duration is in seconds and is scaled to milliseconds for Date; for
                        // example, 2.5 becomes 2500 ms.
                        val date = Date((1000 * duration).toLong())
                        val format: DateFormat = SimpleDateFormat("mm:ss.S")
                        // GMT stops the device's time zone from shifting the epoch-based Date, so
                        // 2500 ms formats as 00:02.500.
                        format.timeZone = TimeZone.getTimeZone("GMT")
                        val formatted = format.format(date)
                        val beforeDot = StringSearchUtils.substringBefore(formatted, ".", formatted)
                        val afterDot = StringSearchUtils.substringAfter(formatted, ".")
                        scenesDuration.text = if (beforeDot == "0") afterDot else formatted
                        // A zero duration hides the container even though its text was already
                        // set.
                        durationContainer.visibility = if (duration == 0.0) View.GONE else View.VISIBLE
                    }

                    val path = screen.path
                    val imageLoader = ImageLoaderHolder.get(screenImage.context)
                    val request = ImageRequestBuilder(screenImage.context)
                    request.data = path
                    request.target(screenImage)
                    request.reset()
                    imageLoader.enqueue(request.build())
                    // Selection is applied after the thumbnail request; for the selected row,
                    // bindSelection may enqueue a second, GIF request into the same view.
                    bindSelection(position, holder.binding)
                    screenImage.visibility = View.VISIBLE
                    premiumBadge.visibility = if (screen.isPremium) View.VISIBLE else View.GONE
                }
            }
            is AddItemViewHolder -> {
                // The count label shows only on the last row of the current list.
                holder.binding.inputTextCount.visibility =
                    if (position == differ.currentList.size - 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Shows edit controls only on the row equal to selectedPosition. For that row it also loads a
     * GIF preview when gifPath's extension is .gif, using gifBigPath instead when that is set. The
     * video view is hidden and the thumbnail shown on every bind.
     */
    fun bindSelection(position: Int, binding: ListRowScenesListBinding) {
        with(binding) {
            scenesListVideoView.visibility = View.GONE
            scenesListItemThumb.visibility = View.VISIBLE

            val item = getItem(position) as ScreenView
            val showEdit = position == selectedPosition
            val screen = item.screen
            val gif = screen.gifPath?.toString()
            val gifBig = screen.gifBigPath

            when {
                showEdit -> {
                    twoButtonsLayout.visibility = View.VISIBLE
                    // The duplicate and delete buttons also depend on the item's own canDuplicate
                    // and canDelete flags.
                    duplicateButton.visibility = if (item.canDuplicate) View.VISIBLE else View.GONE
                    deleteButton.visibility = if (item.canDelete) View.VISIBLE else View.GONE
                    selectedScenesLayer.visibility = View.VISIBLE
                    timelineEditButton.visibility = View.VISIBLE

                    if (gif != null) {
                        if (StringSearchUtils.fileExtension(gif).equals(".gif")) {
                            when {
                                gifBig == null -> loadGifPreview(Uri.parse(gif), binding)
                                else -> loadGifPreview(Uri.parse(gifBig), binding)
                            }
                        }
                    }
                }
                else -> {
                    // Unselected rows hide all edit controls, so a row rebound after losing the
                    // selection drops them.
                    twoButtonsLayout.visibility = View.GONE
                    duplicateButton.visibility = View.GONE
                    deleteButton.visibility = View.GONE
                    selectedScenesLayer.visibility = View.GONE
                    timelineEditButton.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun setSelectedPosition(adapter: ScreenListAdapter, position: Int) {
            when {
                adapter.selectedPosition == position -> {
                    // Keeps NO_POSITION (-1) from reaching getItem when nothing is selected and
                    // the tap has no position.
                    if (position >= 0) {
                        adapter.listener.onScreenClick(adapter.getItem(position), position + 1)
                    }
                }
                else -> {
                    adapter.selectedPosition = position
                    if (adapter.previousPosition != RecyclerView.NO_POSITION) {
                        // Skipped when nothing was selected before, so no invalid index is
                        // rebound.
                        adapter.notifyItemChanged(adapter.previousPosition)
                    }
                    adapter.previousPosition = adapter.selectedPosition
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
            }
        }

        @JvmStatic
        fun loadGifPreview(uri: Uri, binding: ListRowScenesListBinding) {
            val imageView = binding.scenesListItemThumb
            val imageLoader = ImageLoaderHolder.get(imageView.context)
            val request = ImageRequestBuilder(imageView.context)
            request.data = uri
            request.target(imageView)
            request.reset()
            imageLoader.enqueue(request.build())
        }
    }
}
