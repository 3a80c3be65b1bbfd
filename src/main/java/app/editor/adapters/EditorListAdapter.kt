/*
 * Adapts a list of SlideItem rows for the edit screen's slide list. onCreateViewHolder inflates
 * list_row_slide_list and checks each required child view before wrapping them in a
 * SlideItemBinding and a SlideViewHolder, and onBindViewHolder fills those views from the item at
 * each position. The type field, set to 1 by the only constructor, picks the branch in both
 * methods, and any other value throws. The selected-row highlight depends on selectedColor, which
 * setSelectedState compares against each bound position.
 */
package app.editor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.tasks.TaskItemDiffCallback
import com.lanrovo.jalvomex.R
import databinding.SlideItemBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ui.slides.SlideViewHolder
import ui.slides.model.SlideItem

/**
 * Items are held as Any and cast to SlideItem at bind time, so submitting any other item type
 * fails with a ClassCastException when that row is bound.
 */
class EditorListAdapter : ListAdapter<Any, ViewHolder> {

    /**
     * Chooses the create and bind branch: 1 is the slide list, and any other value makes
     * onCreateViewHolder and onBindViewHolder throw IllegalStateException.
     */
    val type: Int

    /**
     * Holds the (SlideItem, Int) callback given to the constructor; because it is typed Any, a
     * caller has to cast it back to the function type before invoking it.
     */
    val callbacks: Any

    // Shared by both list types: the adjust list keeps its color filters and colors here,
    // the slide list keeps its extra callbacks and the selected position.
    var colorFilter: Any? = null
    var iconColorFilter: Any? = null
    /**
     * Compared with the bound position in setSelectedState. For example, a value of 2 highlights
     * the third row the next time that row is bound.
     */
    var selectedColor = 0
    var unSelectedColor = 0


    // ----------------------------- Edit screen slides list constructor -------------------------------

    constructor(
        callback: (SlideItem, Int) -> Unit,
        adjustColorFilter: (SlideItem, Int) -> Unit,
        adjustIconColorFilter: (SlideItem, Int) -> Unit
    ) :
            super(TaskItemDiffCallback(19)) {
        // Fixing type at 1 routes both view creation and binding through the slide-list branch.
        type = 1
        callbacks = callback
        // The two adjust callbacks are kept in the shared filter fields, stored as Any like
        // callbacks.
        this.colorFilter = adjustColorFilter
        this.iconColorFilter = adjustIconColorFilter
        // A value of -1 matches no position, since adapter positions start at 0, so no row starts
        // highlighted.
        selectedColor = -1
        unSelectedColor = -1
    }

    /**
     * Child views are looked up in a fixed order, one nesting level per view. If any lookup
     * returns null, control falls out of the nested blocks to the exception below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (type) {
            1 -> {
                // The row is inflated with attachToRoot false because RecyclerView attaches rows
                // itself. The root must be a FrameLayout, or the later cast fails.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_slide_list, parent, false)
                // This is reassigned just before each lookup, so it always holds the ID being
                // searched. A failure at any depth therefore reports exactly the view that was not
                // found.
                var missingId = R.id.addTextBtn
                val addTextBtn = ViewBindings.findChildViewById<View>(view, R.id.addTextBtn) as FrameLayout?
                if (addTextBtn != null) {
                    missingId = R.id.addTextIcon
                    val addTextIcon = ViewBindings.findChildViewById<View>(view, R.id.addTextIcon) as ImageView?
                    if (addTextIcon != null) {
                        missingId = R.id.editBtn
                        val editBtn = ViewBindings.findChildViewById<View>(view, R.id.editBtn) as FrameLayout?
                        if (editBtn != null) {
                            missingId = R.id.editImageIcon
                            val editImageIcon = ViewBindings.findChildViewById<View>(view, R.id.editImageIcon) as ImageView?
                            if (editImageIcon != null) {
                                missingId = R.id.editLayout
                                val editLayout = ViewBindings.findChildViewById<View>(view, R.id.editLayout) as LinearLayout?
                                if (editLayout != null) {
                                    missingId = R.id.selectedScenesLayer
                                    val selectedScenesLayer =
                                        ViewBindings.findChildViewById<View>(view, R.id.selectedScenesLayer) as FrameLayout?
                                    if (selectedScenesLayer != null) {
                                        missingId = R.id.slideItemRowRoot
                                        val slideItemRowRoot =
                                            ViewBindings.findChildViewById<View>(view, R.id.slideItemRowRoot) as ConstraintLayout?
                                        if (slideItemRowRoot != null) {
                                            missingId = R.id.slideNumber
                                            val slideNumber = ViewBindings.findChildViewById<View>(view, R.id.slideNumber) as TextView?
                                            if (slideNumber != null) {
                                                missingId = R.id.slideNumberLayout
                                                val slideNumberLayout =
                                                    ViewBindings.findChildViewById<View>(view, R.id.slideNumberLayout) as FrameLayout?
                                                if (slideNumberLayout != null) {
                                                    missingId = R.id.slideText
                                                    val slideText = ViewBindings.findChildViewById<View>(view, R.id.slideText) as TextView?
                                                    if (slideText != null) {
                                                        missingId = R.id.textSlideLayout
                                                        val textSlideLayout =
                                                            ViewBindings.findChildViewById<View>(view, R.id.textSlideLayout) as FrameLayout?
                                                        if (textSlideLayout != null) {
                                                            missingId = R.id.thumbCardView
                                                            val thumbCardView =
                                                                ViewBindings.findChildViewById<View>(view, R.id.thumbCardView) as ImageView?
                                                            if (thumbCardView != null) {
                                                                missingId = R.id.videoIndicator
                                                                val videoIndicator =
                                                                    ViewBindings.findChildViewById<View>(view, R.id.videoIndicator) as ImageView?
                                                                if (videoIndicator != null) {
                                                                    // This is reached only when all thirteen child views
                                                                    // were found; the inflated root becomes the
                                                                    // binding's first argument.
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
                // getResourceName turns the numeric ID into its full package:type/entry name, so
                // the error message is readable.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> throw IllegalStateException("the adjust list: AdjustListAdapter")
        }
    }

    /**
     * Every view is set on each call, so a recycled holder keeps no thumbnail, text, icon or
     * highlight from its previous item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (type) {
            1 -> {
                val viewHolder = holder as SlideViewHolder
                val item = getItem(position) as SlideItem
                val title = item.title
                val slideLayoutBinding: SlideItemBinding = viewHolder.binding
                val isSelected = item.isSelected
                val area = item.area
                val videoUri = item.uri

                // A selected item loads url into the thumbnail when url is non-null and non-empty,
                // and falls back to uri otherwise. An unselected item always loads uri. Each load
                // is queued on Coil's shared image loader for the view's context, with
                // thumbCardView as the target.
                if (isSelected) {
                    val url = item.url
                    if (!url.isNullOrEmpty()) {
                        val imageView = slideLayoutBinding.thumbCardView as ImageView
                        val imageLoader = coil.Coil.imageLoader(imageView.context)
                        val request = coil.request.ImageRequest.Builder(imageView.context)
                        request.data(url)
                        request.target(imageView)
                        imageLoader.enqueue(request.build())
                    } else {
                        val imageView = slideLayoutBinding.thumbCardView as ImageView
                        val imageLoader = coil.Coil.imageLoader(imageView.context)
                        val request = coil.request.ImageRequest.Builder(imageView.context)
                        request.data(videoUri)
                        request.target(imageView)
                        imageLoader.enqueue(request.build())
                    }
                } else {
                    val imageView = slideLayoutBinding.thumbCardView as ImageView
                    val imageLoader = coil.Coil.imageLoader(imageView.context)
                    val request = coil.request.ImageRequest.Builder(imageView.context)
                    request.data(videoUri)
                    request.target(imageView)
                    imageLoader.enqueue(request.build())
                }

                // Numbers are 1-based and come from the adapter position, not the item: position 0
                // shows 1 and position 4 shows 5.
                slideLayoutBinding.slideNumber.text = (position + 1).toString()
                // The video indicator and the cut icon both follow isSelected, so they change
                // together.
                slideLayoutBinding.videoIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE

                if (isSelected) {
                    slideLayoutBinding.editImageIcon.setImageResource(R.drawable.ic_cut)
                } else {
                    slideLayoutBinding.editImageIcon.setImageResource(R.drawable.ic_simple_edit_icon)
                }

                slideLayoutBinding.slideText.text = title
                // An empty title hides the text view and shows ic_simple_text_icon. A non-empty
                // title shows the text and switches the icon to ic_simple_text_t.
                if (title.isNotEmpty()) {
                    slideLayoutBinding.slideText.visibility = View.VISIBLE
                    slideLayoutBinding.addTextIcon.setImageResource(R.drawable.ic_simple_text_t)
                } else {
                    slideLayoutBinding.slideText.visibility = View.GONE
                    slideLayoutBinding.addTextIcon.setImageResource(R.drawable.ic_simple_text_icon)
                }

                // This runs last, so the highlight overlays are reset on every bind, including
                // rows recycled from a highlighted position.
                setSelectedState(position, slideLayoutBinding)
            }
            else -> throw IllegalStateException("the adjust list: AdjustListAdapter")
        }
    }

    /**
     * Shows editLayout and selectedScenesLayer only when position equals selectedColor and hides
     * both on every other row; with -1 all rows are hidden. Changing selectedColor alone does not
     * redraw anything, so only rows bound afterwards reflect the new value.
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
