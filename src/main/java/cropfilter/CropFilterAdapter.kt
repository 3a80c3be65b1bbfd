/*
 * Shows crop filter items as rows that all load the same preview image from imageUrl, each labeled
 * with its filter name. selectedPosition picks the one row drawn with the overlay and blue text.
 * filterList is lateinit, so it must be assigned before the RecyclerView asks for the item count,
 * or the access throws.
 */
package cropfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListRowCropFilterBinding
import app.coroutine.EditorCallbackAdapter
import coil.load
import com.lanrovo.videoeditor.ui.screen.single.CropFilterDataItem
import com.lanrovo.jalvomex.R

internal class CropFilterAdapter(private val host: EditorCallbackAdapter):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    lateinit var filterList: List<CropFilterDataItem>
    /**
     * -1 matches no row, so every row draws as unselected.
     */
    var selectedPosition = -1
    var previousPosition = -1
    var imageUrl = ""

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CropFilterViewHolder.
        val cropFilterHolder = holder as CropFilterViewHolder
        val context = cropFilterHolder.itemView.context
        val url = imageUrl
        val binding = cropFilterHolder.binding
        val selectedLayer: View = binding.selectedFilterLayer
        // Every row loads the same imageUrl through Coil, and only the name and selection styling
        // differ.
        binding.filterImage.load(url)
        val filterName = binding.filterName
        filterName.text = filterList[position].name
        // The overlay and blue text mark the currently selected filter
        when (position == selectedPosition) {
            true -> {
                selectedLayer.visibility = View.VISIBLE
                filterName.setTextColor(context.resources.getColor(R.color.colorBlue, null))
            }
            false -> {
                // INVISIBLE rather than GONE keeps the overlay's space, so the row does not change
                // size when the selection moves.
                selectedLayer.visibility = View.INVISIBLE
                filterName.setTextColor(context.resources.getColor(R.color.colorCropColorsText, null))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView adds the item view itself.
        return CropFilterViewHolder(this,ListRowCropFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
