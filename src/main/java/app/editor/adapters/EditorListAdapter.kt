package app.editor.adapters

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.AdapterCallback
import app.dialog.ClickDispatcher
import app.saveable.DispatchFunction
import app.tasks.TaskItemDiffCallback
import app.toolbox.AdjustItem
import app.ui.dispatch.LayoutChangeDispatcher
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lanrovo.videoeditor.ui.screen.single.CropImageLayout
import com.lanrovo.jalvomex.R
import databinding.AdjustItemBinding
import databinding.SlideItemBinding
import ui.scroll.n0_2
import ui.scroll.v1_2
import ui.slides.BillingViewModel
import ui.slides.SlideViewHolder
import ui.slides.model.SlideItem
import v4.HashUtils
import kotlin.math.abs

/**
 * One adapter serves two lists, chosen by constructor: type 0 shows adjust items and type 1 shows
 * slide items. Row creation and binding branch on type, and any type other than 1 takes the adjust
 * path.
 */
class EditorListAdapter : n0_2 {

    val type: Int

    val callbacks: AdapterCallback

    // Shared by both list types: the adjust list keeps its color filters and colors here,
    // the slide list keeps its extra callbacks and the selected position.
    var colorFilter: Any? = null
    var iconColorFilter: Any? = null
    var selectedColor = 0
    var unSelectedColor = 0


    // --------------------------------- Adjust list constructor ------------------------------------

    constructor(callback: DispatchFunction) :
            super(ItemDiffCallback(1)) {
        // Items are compared with ItemDiffCallback type 1, so every item in this list must be an
        // AdjustItem.
        type = 0
        callbacks = callback
    }

    // ----------------------------- Edit screen slides list constructor -------------------------------

    constructor(
        callback: BillingViewModel,
        adjustColorFilter: BillingViewModel,
        adjustIconColorFilter: BillingViewModel
    ) :
            super(TaskItemDiffCallback(19)) {
        type = 1
        callbacks = callback
        this.colorFilter = adjustColorFilter
        this.iconColorFilter = adjustIconColorFilter
        // -1 matches no adapter position, so no slide shows its edit layer or selection layer
        // until a position is stored here.
        selectedColor = -1
        unSelectedColor = -1
    }

    /**
     * Inflates the row for the list type and looks up each required child by ID. If any child is
     * missing, this throws NullPointerException naming that ID instead of building a partial
     * binding.
     */
    override fun l(parent: ViewGroup, viewType: Int): v1_2 {
        when (type) {
            1 -> {
                val view = HashUtils.inflate(parent, R.layout.list_row_slide_list, parent, false)
                // missingId is advanced before each lookup, so when a lookup returns null it names
                // the view that failed.
                var missingId = R.id.addTextBtn
                val addTextBtn = xj.f_2.j(view, R.id.addTextBtn) as FrameLayout?
                if (addTextBtn != null) {
                    missingId = R.id.addTextIcon
                    val addTextIcon = xj.f_2.j(view, R.id.addTextIcon) as ImageView?
                    if (addTextIcon != null) {
                        missingId = R.id.editBtn
                        val editBtn = xj.f_2.j(view, R.id.editBtn) as FrameLayout?
                        if (editBtn != null) {
                            missingId = R.id.editImageIcon
                            val editImageIcon = xj.f_2.j(view, R.id.editImageIcon) as ImageView?
                            if (editImageIcon != null) {
                                missingId = R.id.editLayout
                                val editLayout = xj.f_2.j(view, R.id.editLayout) as LinearLayout?
                                if (editLayout != null) {
                                    missingId = R.id.selectedScenesLayer
                                    val selectedScenesLayer =
                                        xj.f_2.j(view, R.id.selectedScenesLayer) as FrameLayout?
                                    if (selectedScenesLayer != null) {
                                        missingId = R.id.slideItemRowRoot
                                        val slideItemRowRoot =
                                            xj.f_2.j(view, R.id.slideItemRowRoot) as ConstraintLayout?
                                        if (slideItemRowRoot != null) {
                                            missingId = R.id.slideNumber
                                            val slideNumber = xj.f_2.j(view, R.id.slideNumber) as TextView?
                                            if (slideNumber != null) {
                                                missingId = R.id.slideNumberLayout
                                                val slideNumberLayout =
                                                    xj.f_2.j(view, R.id.slideNumberLayout) as FrameLayout?
                                                if (slideNumberLayout != null) {
                                                    missingId = R.id.slideText
                                                    val slideText = xj.f_2.j(view, R.id.slideText) as TextView?
                                                    if (slideText != null) {
                                                        missingId = R.id.textSlideLayout
                                                        val textSlideLayout =
                                                            xj.f_2.j(view, R.id.textSlideLayout) as FrameLayout?
                                                        if (textSlideLayout != null) {
                                                            missingId = R.id.thumbCardView
                                                            val thumbCardView =
                                                                xj.f_2.j(view, R.id.thumbCardView) as CropImageLayout?
                                                            if (thumbCardView != null) {
                                                                missingId = R.id.videoIndicator
                                                                val videoIndicator =
                                                                    xj.f_2.j(view, R.id.videoIndicator) as ImageView?
                                                                if (videoIndicator != null) {
                                                                    val slideLayoutBinding = SlideItemBinding(
                                                                        view as FrameLayout,
                                                                        addTextBtn,
                                                                        addTextIcon,
                                                                        editBtn,
                                                                        editImageIcon,
                                                                        editLayout,
                                                                        selectedScenesLayer,
                                                                        slideItemRowRoot,
                                                                        slideNumber,
                                                                        slideNumberLayout,
                                                                        slideText,
                                                                        textSlideLayout,
                                                                        thumbCardView,
                                                                        videoIndicator
                                                                    )
                                                                    return SlideViewHolder(this, slideLayoutBinding)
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
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // Any type other than 1 uses the adjust row layout.
                val view = HashUtils.inflate(parent, R.layout.list_raw_adjust, parent, false)
                var missingId = R.id.buttonText
                val buttonText = xj.f_2.j(view, R.id.buttonText) as TextView?
                if (buttonText != null) {
                    missingId = R.id.changedIndicator
                    val changedIndicator: View? = xj.f_2.j(view, R.id.changedIndicator)
                    if (changedIndicator != null) {
                        missingId = R.id.imageLayout
                        val imageLayout = xj.f_2.j(view, R.id.imageLayout) as FrameLayout?
                        if (imageLayout != null) {
                            missingId = R.id.imageView
                            val imageView = xj.f_2.j(view, R.id.imageView) as ImageView?
                            if (imageView != null) {
                                missingId = R.id.progressCircular
                                val progressCircular =
                                    xj.f_2.j(view, R.id.progressCircular) as CircularProgressIndicator?
                                if (progressCircular != null) {
                                    val binding = AdjustItemBinding(
                                        view as ConstraintLayout,
                                        buttonText,
                                        changedIndicator,
                                        imageLayout,
                                        imageView,
                                        progressCircular
                                    )

                                    // The click listener is attached once when the holder is
                                    // created, not on every bind.
                                    val holder = AdjustViewHolder(binding).apply {
                                        binding.root.setOnClickListener(
                                            ClickDispatcher(
                                                this@EditorListAdapter,
                                                5,
                                                this
                                            )
                                        )
                                    }
                                    // Colors are read from each new row's context, so every row
                                    // creation overwrites the previous values.
                                    holder.a_3.apply {
                                        selectedColor = context.getColor(R.color.white)
                                        unSelectedColor = context.getColor(R.color.n50_old)
                                    }
                                    // Both filters use the unselected color. Binding casts them
                                    // back to PorterDuffColorFilter, which holds only after an
                                    // adjust row has been created here.
                                    colorFilter = PorterDuffColorFilter(unSelectedColor, PorterDuff.Mode.SRC_IN)
                                    iconColorFilter = PorterDuffColorFilter(
                                        unSelectedColor,
                                        PorterDuff.Mode.SRC_IN
                                    )

                                    return holder
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }

    /**
     * Binds an item to its row according to the list type. The holder cast fails if the holder was
     * created for the other type.
     */
    override fun j(holder: v1_2, position: Int) {
        when (type) {
            1 -> {
                val viewHolder = holder as SlideViewHolder
                val item = t(position) as SlideItem
                val title = item.title
                val slideLayoutBinding: SlideItemBinding = viewHolder.binding
                val isSelected = item.isSelected
                val area = item.area
                val videoUri = item.uri

                // The url is loaded only for a selected slide with a non-empty url. Every other
                // case loads the video uri.
                if (isSelected) {
                    val url = item.url
                    if (!url.isNullOrEmpty()) {
                        val imageView = slideLayoutBinding.thumbCardView.imageView
                        val imageLoader = ec.a_2.a(imageView.context)
                        val request = pc.i_2(imageView.context)
                        request.c = url
                        request.e(imageView)
                        request.b()
                        imageLoader.b(request.a())
                    } else {
                        val imageView = slideLayoutBinding.thumbCardView.imageView
                        val imageLoader = ec.a_2.a(imageView.context)
                        val request = pc.i_2(imageView.context)
                        request.c = videoUri
                        request.e(imageView)
                        request.b()
                        imageLoader.b(request.a())
                    }
                } else {
                    val imageView = slideLayoutBinding.thumbCardView.imageView
                    val imageLoader = ec.a_2.a(imageView.context)
                    val request = pc.i_2(imageView.context)
                    request.c = videoUri
                    request.e(imageView)
                    request.b()
                    imageLoader.b(request.a())
                }

                slideLayoutBinding.thumbCardView.apply {
                    imageView
                    if (area != null) {
                        // Apply the area right away when laid out, otherwise after the next layout pass
                        if (isLaidOut && !isLayoutRequested) {
                            loadAreaImage(area, false, true, item)
                        } else {
                            addOnLayoutChangeListener(LayoutChangeDispatcher(this, 10, item))
                        }
                    }
                }

                // Positions are zero-based, so position 0 shows as "1".
                slideLayoutBinding.slideNumber.text = (position + 1).toString()
                // Only selected slides show the video indicator and the cut icon. Other slides
                // show the plain edit icon.
                slideLayoutBinding.videoIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE

                if (isSelected) {
                    slideLayoutBinding.editImageIcon.setImageResource(R.drawable.ic_cut)
                } else {
                    slideLayoutBinding.editImageIcon.setImageResource(R.drawable.ic_simple_edit_icon)
                }

                slideLayoutBinding.slideText.text = title
                // An empty title hides the text view and shows the add-text icon variant instead
                // of the text icon.
                if (title.isNotEmpty()) {
                    slideLayoutBinding.slideText.visibility = View.VISIBLE
                    slideLayoutBinding.addTextIcon.setImageResource(R.drawable.ic_simple_text_t)
                } else {
                    slideLayoutBinding.slideText.visibility = View.GONE
                    slideLayoutBinding.addTextIcon.setImageResource(R.drawable.ic_simple_text_icon)
                }

                // Runs last so the selection visibility overrides nothing set earlier in this
                // bind.
                setSelectedState(position, slideLayoutBinding)
            }
            else -> {
                val adjustHolder = holder as AdjustViewHolder
                val item = t(adjustHolder.c()) as AdjustItem
                val img: Int = item.icon
                val title: Int = item.title
                adjustHolder.binding.apply {
                    val icon = adjustHolder.a_3.context.getDrawable(img)
                    val progress = item.percentage()
                    // A selected item gets a white icon, a visible progress ring, the selected
                    // filter on the changed indicator and the circle icon background.
                    if (item.isSelected) {

                        imageView.setColorFilter(selectedColor)
                        // The text uses the unselected color in both states.
                        buttonText.setTextColor(unSelectedColor)

                        progressCircular.visibility = View.VISIBLE
                        changedIndicator.background.colorFilter =
                            (colorFilter as PorterDuffColorFilter)
                        imageLayout.setBackgroundResource(R.drawable.shape_icon_circle)

                        // The sign of the percentage sets the ring's direction and its magnitude
                        // sets the fill. For example, 30 draws 30 clockwise, -30 draws 30
                        // counterclockwise, and 0 counts as counterclockwise.
                        if (progress > 0) {
                            progressCircular.indicatorDirection =
                                CircularProgressIndicator.INDICATOR_DIRECTION_CLOCKWISE
                        } else {
                            progressCircular.indicatorDirection =
                                CircularProgressIndicator.INDICATOR_DIRECTION_COUNTERCLOCKWISE
                        }
                        progressCircular.progress = abs(progress)

                    } else {
                        imageView.setColorFilter(unSelectedColor)
                        buttonText.setTextColor(unSelectedColor)
                        progressCircular.visibility = View.GONE
                        changedIndicator.background.colorFilter =
                            (iconColorFilter as PorterDuffColorFilter)
                        imageLayout.setBackgroundResource(R.drawable.adjust_shape_circle)
                    }

                    imageView.setImageDrawable(icon)
                    buttonText.setText(title)
                    // INVISIBLE rather than GONE keeps the indicator's space, so modified and
                    // unmodified rows share the same layout.
                    changedIndicator.visibility = if (!item.isModified) View.INVISIBLE else View.VISIBLE

                }

            }
        }
    }

    /**
     * Shows the edit layout and selection layer only on the row whose position equals
     * selectedColor, which the slide list uses as its selected position. The value -1 matches no
     * row.
     */
    fun setSelectedState(position: Int, binding: SlideItemBinding) {
        if (position == selectedColor) {
            binding.editLayout.visibility = View.VISIBLE
            binding.selectedScenesLayer.visibility = View.VISIBLE
        } else {
            binding.editLayout.visibility = View.GONE
            binding.selectedScenesLayer.visibility = View.GONE
        }
    }
}
