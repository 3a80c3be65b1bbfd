/*
 * Adapts LocalMedia thumbnails to two row layouts. layoutType is a val set to REDWOOD_MEDIA_LIST,
 * so getItemViewType returns 1 for every position. onCreateViewHolder inflates the layout for the
 * view type, requires each child view in a fixed order and wraps them in a binding, or throws
 * naming the first missing one. onBindViewHolder casts the holder to match, sets selection and
 * duration-badge state, and loads item.uri with Glide. setDurationLayoutSize then resizes the
 * badge by the length of its text.
 */
package app.ui.holders

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.ItemDiffCallback
import app.binding.ErrorStateBinding
import app.binding.DialogVideoUrlBinding
import app.coroutine.EditorCallbackAdapter
import app.common.text.HashUtil
import app.compose.findViewByIdRecursive
import app.delegate.BaseListAdapter
import app.delegate.ItemViewHolder
import app.media.selection.LocalMedia
import app.media3.MediaType2
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.jalvomex.R
import kotlin.math.roundToInt

class MediaListAdapter(
    val onItemClick: EditorCallbackAdapter
) : BaseListAdapter<Any?>(ItemDiffCallback(8)) {

    /**
     * Chooses the row type for every position at once; no item decides its own type.
     */
    val layoutType = LayoutType.REDWOOD_MEDIA_LIST

    /**
     * Any layoutType other than the two handled gives -1, which neither bind branch handles;
     * onCreateViewHolder treats every non-zero type as the my-media row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (layoutType) {
            LayoutType.HOME_MEDIA_LIST -> 0
            LayoutType.REDWOOD_MEDIA_LIST -> REDWOOD_VIEW_TYPE
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val item = getItem(position) as LocalMedia
                val displayMetrics = Resources.getSystem().displayMetrics
                // Converts 8 dp to pixels, so density 2.0 gives 16 px.
                val padding = (8 * displayMetrics.density).toInt()
                // Subtracts seven paddings from the screen width and divides by 4.5. With 1080 px
                // at density 2 this gives (1080 - 112) / 4.5 = 215.1, rounded to 215. The height
                // is then 215 * 3 / 4 = 161.25, rounded to 161.
                val width = ((displayMetrics.widthPixels - padding * 7) / 4.5f).roundToInt()
                val height = (width * 3 / 4f).roundToInt()
                setupCardItemView(holder, item, width, height)
            }
            REDWOOD_VIEW_TYPE -> {
                val item = getItem(position) as LocalMedia
                setupRedwoodItemView(holder, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Id reported when a required view is missing from the inflated layout
        var missingId = R.id.videoDuration

        // Checks cardView, durationTextView, photo and videoDuration in that order, and the first
        // missing one sets missingId. A missing videoDuration keeps the initial id. cardView is
        // required but not passed to the binding.
        if (viewType == 0) {
            val root = HashUtil.inflate(parent, R.layout.list_item_local_media_home, parent, false)
            if ((findViewByIdRecursive(root, R.id.cardView) as CardView?) != null) {
                val durationTextView = findViewByIdRecursive(root, R.id.durationTextView) as TextView?
                if (durationTextView != null) {
                    val photo = findViewByIdRecursive(root, R.id.photo) as ImageView?
                    if (photo != null) {
                        val videoDuration = findViewByIdRecursive(root, R.id.videoDuration) as LinearLayout?
                        if (videoDuration != null) {
                            val binding = ErrorStateBinding(root as ConstraintLayout, durationTextView, photo, videoDuration)
                            return CardViewHolder(this, binding)
                        }
                    } else {
                        missingId = R.id.photo
                    }
                } else {
                    missingId = R.id.durationTextView
                }
            } else {
                missingId = R.id.cardView
            }
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // names the view.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Every non-zero view type uses this layout. It checks addedLayout, cardView,
        // durationTextView, photo, selectLayout and videoDuration in turn.
        val root = HashUtil.inflate(parent, R.layout.list_row_my_media, parent, false)
        val addedLayout = findViewByIdRecursive(root, R.id.addedLayout) as FrameLayout?
        if (addedLayout != null) {
            if ((findViewByIdRecursive(root, R.id.cardView) as CardView?) == null) {
                missingId = R.id.cardView
            } else {
                val durationTextView = findViewByIdRecursive(root, R.id.durationTextView) as TextView?
                if (durationTextView == null) {
                    missingId = R.id.durationTextView
                } else {
                    val photo = findViewByIdRecursive(root, R.id.photo) as ImageView?
                    if (photo == null) {
                        missingId = R.id.photo
                    } else {
                        val selectLayout = findViewByIdRecursive(root, R.id.selectLayout) as FrameLayout?
                        if (selectLayout != null) {
                            val videoDuration = findViewByIdRecursive(root, R.id.videoDuration) as LinearLayout?
                            if (videoDuration != null) {
                                val binding = DialogVideoUrlBinding(
                                    root as ConstraintLayout, addedLayout, durationTextView, photo,
                                    selectLayout, videoDuration
                                )
                                return ButtonViewHolder(this, binding)
                            }
                        } else {
                            missingId = R.id.selectLayout
                        }
                    }
                }
            }
        } else {
            missingId = R.id.addedLayout
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The cast needs a ButtonViewHolder, which onCreateViewHolder builds for every non-zero view
     * type.
     */
    private fun setupRedwoodItemView(holder: ItemViewHolder, item: LocalMedia) {
        val btnAddMedia = (holder as ButtonViewHolder).binding.saveButton

        val duration = item.duration
        val layoutVideo = holder.binding.videoUrlLabel
        // Both branches set visibility on each bind, so a recycled row never keeps the previous
        // item's state.
        if (item.isSelected) btnAddMedia.visibility = View.VISIBLE
        else btnAddMedia.visibility = View.GONE

        // For videos the badge shows only when duration is non-null, and only then is its text
        // replaced; other media types hide the badge.
        if (item.mediaType == MediaType2.Video) {
            val videoDuration = holder.binding.cancelButton
            layoutVideo.visibility = if (duration != null) View.VISIBLE else View.GONE
            if (duration != null) {
                videoDuration.text = z3_2.h(duration)
            }
            setDurationLayoutSize(videoDuration, layoutVideo)
        } else {
            layoutVideo.visibility = View.GONE
        }

        val photo = holder.binding.inputLayout
        // Glide.with(itemView.context) ties the load to that context, and into() targets
        // inputLayout.
        Glide.with(holder.itemView.context).load(item.uri).into(photo)
    }

    /**
     * The cast needs a CardViewHolder, which onCreateViewHolder builds only for view type 0.
     */
    private fun setupCardItemView(holder: ItemViewHolder, item: LocalMedia, width: Int, height: Int) {
        val cardView = (holder as CardViewHolder).binding.errorMessage

        val layoutVideo = holder.binding.retryButton

        // This cast needs errorMessage's parent to be a FrameLayout, or it throws
        // ClassCastException.
        val layoutParams = cardView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        // Assigning the params back calls requestLayout; changing the fields alone would not.
        cardView.layoutParams = layoutParams

        if (item.mediaType == MediaType2.Video) {
            val videoDuration = holder.binding.loadingAnimation
            layoutVideo.visibility = if (item.duration != null) View.VISIBLE else View.GONE
            if (item.duration != null) videoDuration.text = z3_2.h(item.duration)

            setDurationLayoutSize(videoDuration, layoutVideo)
        } else {
            layoutVideo.visibility = View.GONE
        }

        val context = holder.itemView.context
        val requestManager = Glide.with(context)
        requestManager.load(item.uri).into(cardView)
    }


    /**
     * Text longer than 5 characters sets the badge to 45x15 dp, and anything shorter sets 35x15
     * dp. "12:34" (5 characters) gets 35 dp wide and "1:02:03" (7) gets 45 dp. At density 3, 45 dp
     * becomes 135 px.
     */
    private fun setDurationLayoutSize(videoDuration: TextView, layoutVideo: LinearLayout) {
        val videoDurationHeight = videoDuration.text.length
        if (videoDurationHeight > 5) {
            val pxW = (45 * Resources.getSystem().displayMetrics.density).toInt()
            val pxH = (15 * Resources.getSystem().displayMetrics.density).toInt()
            // The cast needs the badge's parent to be a ConstraintLayout.
            val videoDurationLayoutParams: ViewGroup.MarginLayoutParams =
                layoutVideo.layoutParams as ConstraintLayout.LayoutParams
            videoDurationLayoutParams.width = pxW
            videoDurationLayoutParams.height = pxH
            layoutVideo.layoutParams = videoDurationLayoutParams
        } else {
            val pxW = (35 * Resources.getSystem().displayMetrics.density).toInt()
            val pxH = (15 * Resources.getSystem().displayMetrics.density).toInt()
            val videoDurationLayoutParams: ViewGroup.MarginLayoutParams =
                layoutVideo.layoutParams as ConstraintLayout.LayoutParams
            videoDurationLayoutParams.width = pxW
            videoDurationLayoutParams.height = pxH
            layoutVideo.layoutParams = videoDurationLayoutParams
        }
    }

    companion object {
        /**
         * Shared by getItemViewType and onBindViewHolder so the two agree on the row type.
         */
        private const val REDWOOD_VIEW_TYPE = 1
    }
}
