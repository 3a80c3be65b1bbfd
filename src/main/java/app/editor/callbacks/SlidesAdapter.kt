/*
 * Backs a list in one of two modes fixed at construction: mode 0 shows slide rows with thumbnail,
 * number, text and edit controls, and mode 1 shows adjust tool buttons with a tint, a progress
 * ring and a modified marker. The same fields mean different things per mode: in slide mode
 * selectedPosition and toolColor track the highlighted row and the three handlers are the
 * callbacks read by ItemClickListener, while in adjust mode those fields hold colors and color
 * filters set in onCreateViewHolder and read in onBindViewHolder. Every holder comes from a layout
 * inflated and checked view by view before any bind.
 */
package app.editor.callbacks

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.ItemDiffCallback
import app.billing.diff.AdjustViewHolder
import app.billing.diff.BillingDiffCallback
import app.binding.DialogVideoUrlBinding
import app.binding.EditorPanelBinding
import app.compose.findViewByIdRecursive
import app.coroutine.Host
import app.delegate.BaseListAdapter
import app.delegate.ItemViewHolder
import app.dispatch3.LambdaDispatcher
import app.slide.Slide
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.LayoutChangeDispatcher
import coil.load
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lanrovo.videoeditor.ui.screen.single.CropImageLayout
import com.lanrovo.jalvomex.R
import kotlin.math.abs
import toolbox.AdjustItem
import app.common.text.HashUtil

class SlidesAdapter : BaseListAdapter {
    
    /**
     * 0 for slide rows and 1 for adjust rows; every method branches on it, treating any value
     * other than 0 as the adjust layout.
     */
    val mode: Int
    val selectHandler: Function<*>
    /**
     * Slide mode: handler run by the default branch of ItemClickListener. Adjust mode: filter for
     * the changed indicator on a selected item; it is set in onCreateViewHolder, so it must not be
     * read before the first holder is created.
     */
    lateinit var editHandler: Any
    /**
     * Slide mode: handler run on mode-0 clicks after the selection moves. Adjust mode: filter for
     * the changed indicator on unselected items, set alongside editHandler.
     */
    lateinit var moreHandler: Any
    
    // Slide mode: selected position. Adjust mode: tint of the selected icon.
    var selectedPosition = 0
    // Slide mode: previously selected position. Adjust mode: default tint.
    var toolColor = 0

    /**
     * Adjust-mode constructor; editHandler and moreHandler stay unset here, and selectedPosition
     * and toolColor start at 0 until holder creation assigns colors.
     */
    constructor(
        onSelect: LambdaDispatcher,
    ) : super(BillingDiffCallback(1)) {
        mode = 1
        selectHandler = onSelect
    }

    /**
     * Slide-mode constructor; -1 in both positions means no row is selected yet and there is no
     * previous row to refresh.
     */
    constructor(onSelect: Host, onEdit: Host, onMore: Host) : super(ItemDiffCallback(1)) {
        mode = 0
        selectHandler = onSelect
        editHandler = onEdit
        moreHandler = onMore
        selectedPosition = -1
        toolColor = -1
    }

    /**
     * Builds a holder for the current mode; the view type argument is ignored, so one adapter
     * yields a single row type.
     */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): ItemViewHolder {
        when (mode) {
            0 -> {
                // The slide row is inflated without attaching to the parent, then each required
                // child is checked in order, with id advanced before each lookup so it names the
                // view being checked.
                val view = HashUtil.inflate(group, R.layout.list_row_slide_list, group, false)
                var id = R.id.addTextBtn
                val addTextBtn = findViewByIdRecursive(view, R.id.addTextBtn) as FrameLayout?
                if (addTextBtn != null) {
                    id = R.id.addTextIcon
                    val addTextIcon = findViewByIdRecursive(view, R.id.addTextIcon) as ImageView?
                    if (addTextIcon != null) {
                        id = R.id.editBtn
                        val editBtn = findViewByIdRecursive(view, R.id.editBtn) as FrameLayout?
                        if (editBtn != null) {
                            id = R.id.editImageIcon
                            val editImageIcon = findViewByIdRecursive(view, R.id.editImageIcon) as ImageView?
                            if (editImageIcon != null) {
                                id = R.id.editLayout
                                val editLayout = findViewByIdRecursive(view, R.id.editLayout) as LinearLayout?
                                if (editLayout != null) {
                                    id = R.id.selectedScenesLayer
                                    val selectedScenesLayer = findViewByIdRecursive(view, R.id.selectedScenesLayer) as FrameLayout?
                                    if (selectedScenesLayer != null) {
                                        id = R.id.slideItemRowRoot
                                        val slideItemRowRoot = findViewByIdRecursive(view, R.id.slideItemRowRoot) as ConstraintLayout?
                                        if (slideItemRowRoot != null) {
                                            id = R.id.slideNumber
                                            val slideNumber = findViewByIdRecursive(view, R.id.slideNumber) as TextView?
                                            if (slideNumber != null) {
                                                id = R.id.slideNumberLayout
                                                val slideNumberLayout = findViewByIdRecursive(view, R.id.slideNumberLayout) as FrameLayout?
                                                if (slideNumberLayout != null) {
                                                    id = R.id.slideText
                                                    val slideText = findViewByIdRecursive(view, R.id.slideText) as TextView?
                                                    if (slideText != null) {
                                                        id = R.id.textSlideLayout
                                                        val textSlideLayout = findViewByIdRecursive(view, R.id.textSlideLayout) as FrameLayout?
                                                        if (textSlideLayout != null) {
                                                            id = R.id.thumbCardView
                                                            val thumbCardView = findViewByIdRecursive(view, R.id.thumbCardView) as CropImageLayout?
                                                            if (thumbCardView != null) {
                                                                id = R.id.videoIndicator
                                                                val videoIndicator = findViewByIdRecursive(view, R.id.videoIndicator) as ImageView?
                                                                if (videoIndicator != null) {
                                                                    // All thirteen children were found, so the binding
                                                                    // can be built; the root must be a FrameLayout.
                                                                    val binding = EditorPanelBinding(
                                                                        view as FrameLayout, addTextBtn, addTextIcon, editBtn,
                                                                        editImageIcon, editLayout, selectedScenesLayer,
                                                                        slideItemRowRoot, slideNumber, slideNumberLayout,
                                                                        slideText, textSlideLayout, thumbCardView, videoIndicator,
                                                                    )
                                                                    return SlideViewHolder(this, binding)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the thrown message names the first
                // missing view by its resource name.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // Adjust rows follow the same pattern with five required children and a
                // ConstraintLayout root.
                val view = HashUtil.inflate(group, R.layout.list_raw_adjust, group, false)
                var id = R.id.buttonText
                val buttonText = findViewByIdRecursive(view, R.id.buttonText) as TextView?
                if (buttonText != null) {
                    id = R.id.changedIndicator
                    val changedIndicator = findViewByIdRecursive(view, R.id.changedIndicator)
                    if (changedIndicator != null) {
                        id = R.id.imageLayout
                        val imageLayout = findViewByIdRecursive(view, R.id.imageLayout) as FrameLayout?
                        if (imageLayout != null) {
                            id = R.id.imageView
                            val imageView = findViewByIdRecursive(view, R.id.imageView) as ImageView?
                            if (imageView != null) {
                                id = R.id.progressCircular
                                val progressCircular = findViewByIdRecursive(view, R.id.progressCircular) as CircularProgressIndicator?
                                if (progressCircular != null) {
                                    val binding = DialogVideoUrlBinding(
                                        view as ConstraintLayout, buttonText, changedIndicator,
                                        imageLayout, imageView, progressCircular,
                                    )
                                    val holder = AdjustViewHolder(binding)
                                    // The whole row is the click target, and the listener receives
                                    // this adapter and the holder.
                                    holder.binding.root.setOnClickListener(
                                        ClickDispatcher(
                                            this,
                                            19,
                                            holder,
                                        ),
                                    )
                                    val context = holder.itemView.context
                                    // Each holder creation reassigns the same two colors and
                                    // rebuilds both filters, so they are ready before the first
                                    // bind of an adjust row. Both filters use the n50_old color in
                                    // SRC_IN mode, which keeps the drawable's shape and replaces
                                    // its color.
                                    selectedPosition = context.getColor(R.color.white)
                                    toolColor = context.getColor(R.color.n50_old)
                                    val filterMode = PorterDuff.Mode.SRC_IN
                                    editHandler = PorterDuffColorFilter(toolColor, filterMode)
                                    moreHandler = PorterDuffColorFilter(toolColor, filterMode)
                                    return holder
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    /**
     * Binds by position from the current list; each row is cast to the holder and item types of
     * the mode, so items must match the mode the adapter was built with.
     */
    override fun onBindViewHolder(viewHolder: ItemViewHolder, i: Int) {
        when (mode) {
            0 -> {
                val holder = viewHolder as SlideViewHolder
                val slide = getItem(i) as Slide
                
                val text = slide.textSlide
                val binding = holder.binding
                val isVideo = slide.isVideo
                val mediaArea = slide.mediaArea
                val mediaSlide = slide.mediaSlide
                
                // A video with a non-empty thumbnail shows that thumbnail; any other video,
                // including one whose thumbnail is null or empty, and every image load mediaSlide
                // directly.
                if (isVideo) {
                    val videoThumbnail = slide.videoThumbnail
                    if (!videoThumbnail.isNullOrEmpty()) {
                        binding.cropImageView.imageView.load(videoThumbnail)
                    } else {
                        binding.cropImageView.imageView.load(mediaSlide)
                    }
                } else {
                    binding.cropImageView.imageView.load(mediaSlide)
                }
                
                val cropImageView = binding.cropImageView
                val leftImage = binding.leftImage
                val rightImage = binding.rightImage
                val subtitleText = binding.subtitleText
                cropImageView.imageView
                
                // Slides without a media area skip the crop step.
                if (mediaArea != null) {
                    // Crop can only be applied once the layout has its size
                    if (cropImageView.isLaidOut && !cropImageView.isLayoutRequested) {
                        cropImageView.applyArea(mediaArea, false, true, slide)
                    } else {
                        // Otherwise a LayoutChangeDispatcher for this view and slide is registered
                        // instead of applying the area now.
                        cropImageView.addOnLayoutChangeListener(LayoutChangeDispatcher(cropImageView, 2, slide))
                    }
                }
                
                // Row numbers are one-based: position 0 shows 1.
                binding.titleText.text = (i + 1).toString()
                
                binding.iconImage.visibility = if (isVideo) View.VISIBLE else View.GONE
                
                // Video slides get the cut icon on the right and image slides the edit icon,
                // matching the video indicator shown just above.
                if (isVideo) {
                    rightImage.setImageResource(R.drawable.ic_cut)
                } else {
                    rightImage.setImageResource(R.drawable.ic_simple_edit_icon)
                }
                
                subtitleText.text = text
                
                // Empty text hides the subtitle line and uses the plain text icon; any text shows
                // it with the T icon.
                if (text.isNotEmpty()) {
                    subtitleText.visibility = View.VISIBLE
                    leftImage.setImageResource(R.drawable.ic_simple_text_t)
                } else {
                    subtitleText.visibility = View.GONE
                    leftImage.setImageResource(R.drawable.ic_simple_text_icon)
                }
                
                // Selection is rechecked on every bind, so the notifyItemChanged calls made on a
                // click are enough to move the controls between rows.
                setSelectedState(i, binding)
            }
            else -> {
                val holder = viewHolder as AdjustViewHolder
                val binding = holder.binding
                // Adjust items carry their own icon, title, selection flag, signed percent and
                // modified flag.
                val item = getItem(i) as AdjustItem
                
                val iconResource = item.icon
                val itemTitle = item.title
                val drawable = holder.itemView.context.getDrawable(iconResource)
                val percent = item.percent
                
                // A selected item gets the white icon tint, the circle background, the selected
                // indicator filter and a visible progress ring; an unselected one uses the n50_old
                // tint for icon and text and hides the ring.
                if (item.isSelected) {
                    val imageView = binding.imageView
                    val progressCircular = binding.progressCircular
                    
                    imageView.setColorFilter(selectedPosition)
                    binding.buttonText.setTextColor(toolColor)
                    progressCircular.visibility = View.VISIBLE
                    binding.changedIndicator.background.setColorFilter(editHandler as PorterDuffColorFilter)
                    binding.imageLayout.setBackgroundResource(R.drawable.shape_icon_circle)
                    
                    // The sign of percent sets the ring direction and its magnitude sets the
                    // progress: 25 draws 25 clockwise, -25 draws 25 counterclockwise, and 0 takes
                    // the counterclockwise branch with no progress.
                    if (percent > 0) {
                        progressCircular.setIndicatorDirection(CircularProgressIndicator.INDICATOR_DIRECTION_CLOCKWISE)
                    } else {
                        progressCircular.setIndicatorDirection(CircularProgressIndicator.INDICATOR_DIRECTION_COUNTERCLOCKWISE)
                    }
                    progressCircular.setProgress(abs(percent))
                } else {
                    binding.imageView.setColorFilter(toolColor)
                    binding.buttonText.setTextColor(toolColor)
                    binding.progressCircular.visibility = View.GONE
                    binding.changedIndicator.background.setColorFilter(moreHandler as PorterDuffColorFilter)
                    binding.imageLayout.setBackgroundResource(R.drawable.adjust_shape_circle)
                }
                
                binding.imageView.setImageDrawable(drawable)
                binding.buttonText.setText(itemTitle)
                // INVISIBLE rather than GONE keeps the indicator's space in the layout when the
                // item is unmodified.
                binding.changedIndicator.visibility = if (item.isModified) View.VISIBLE else View.INVISIBLE
            }
        }
    }
    
    /**
     * Shows the controls and timeline only on the row at selectedPosition; with the initial -1,
     * every row hides them.
     */
    fun setSelectedState(i: Int, binding: EditorPanelBinding) {
        val selected = i == selectedPosition
        binding.controlsLayout.visibility = if (selected) View.VISIBLE else View.GONE
        binding.timelineFrame.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
