/*
 * Shows one row per CropFilterDataItem, each with its name and the same preview image loaded from
 * imageUrl. The row at selectedPosition gets a visible overlay and a blue name. filterList must be
 * set before the list asks for its count, or the lateinit read throws.
 */
package app.filter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ControlPanel
import app.music3.CallbackDispatcher
import com.lanrovo.videoeditor.ui.screen.single.CropFilterDataItem
import com.lanrovo.jalvomex.R
import common.ImageRequests
import images.ImageLoaders
import requests.ImageRequestBuilder
import ui.scroll.FilterEffect
import ui.scroll.ItemHolder
import util.AppUtils
import v4.HashUtils

class CropFilterAdapter(
    val onFilterClick: CallbackDispatcher
) : FilterEffect() {

    lateinit var filterList: List<CropFilterDataItem>
    /**
     * -1 means no row is highlighted.
     */
    var selectedPosition: Int = -1
    var previousPosition: Int = -1
    var imageUrl: String = ""

    override fun getItemCount(): Int {
        return filterList.size
    }

    /**
     * Each required child view is looked up in turn. missingId tracks the current one, so the
     * exception names the first view that is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = HashUtils.inflate(parent, R.layout.list_row_crop_filter, parent, false)
        // Id of the child view being looked up, reported if it is missing.
        var missingId = R.id.filterImage
        val filterImage = AppUtils.findChildViewById(view, R.id.filterImage) as ImageView?
        if (filterImage != null) {
            missingId = R.id.filterName
            val filterName = AppUtils.findChildViewById(view, R.id.filterName) as TextView?
            if (filterName != null) {
                missingId = R.id.imageCardView
                // This card is only checked for presence; it is not kept in the binding.
                if (AppUtils.findChildViewById(view, R.id.imageCardView) as CardView? != null) {
                    missingId = R.id.selectedFilterLayer
                    val selectedFilterLayer = AppUtils.findChildViewById(view, R.id.selectedFilterLayer) as FrameLayout?
                    if (selectedFilterLayer != null) {
                        val binding = ControlPanel(view as ConstraintLayout, filterImage, filterName, selectedFilterLayer)
                        return CropFilterViewHolder(this, binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val viewHolder = holder as CropFilterViewHolder
        val context = viewHolder.itemView.context
        val url = imageUrl
        val binding = viewHolder.binding
        val filterImage = binding.filterImage as ImageView
        val selectedFilterLayer: View = binding.selectedFilterLayer as FrameLayout

        val imageLoader = ImageLoaders.get(filterImage.context)
        val request = ImageRequestBuilder(filterImage.context)
        request.data = url
        // Every row loads the same URL, so only the name and highlight differ by position.
        ImageRequests.loadInto(request, filterImage, imageLoader)

        val filterName = binding.filterName as TextView
        filterName.text = filterList[position].name

        if (position == selectedPosition) {
            selectedFilterLayer.visibility = View.VISIBLE
            filterName.setTextColor(context.resources.getColor(R.color.colorBlue, null))
        } else {
            // INVISIBLE, not GONE, keeps the overlay's space, so row layout does not shift when
            // the selection moves.
            selectedFilterLayer.visibility = View.INVISIBLE
            filterName.setTextColor(context.resources.getColor(R.color.colorCropColorsText, null))
        }
    }
}
