/*
 * Shows a list of FontsGeneralData as list_row_fonts rows: an entry with id -1 is drawn as a
 * section header, and every other entry as a tappable font. fontList is read on each count and
 * bind, so setting it does not refresh the rows by itself, and the owner has to notify the adapter
 * after replacing it.
 */
package fontlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData

/**
 * The font list's rows (list_row_fonts): a section header (id -1: its title), or a font's name and
 * thumbnail, which a tap hands to [onFontClick] with its place.
 */
class FontListAdapter(private val onFontClick: (FontsGeneralData, Int) -> Unit) : RecyclerView.Adapter<FontListAdapter.Holder>() {

    var fontList: List<FontsGeneralData> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.fontThumbnail)
        val name: TextView = view.findViewById(R.id.fontTextView)
        val divider: View = view.findViewById(R.id.divider)
    }

    override fun getItemCount() = fontList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_fonts, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val font = fontList[position]
        holder.name.text = font.name
        // Headers show the divider and no thumbnail, fonts the reverse; both cases set visibility,
        // because a recycled row may still carry the other kind's state.
        val header = font.id == -1
        holder.divider.visibility = if (header) View.VISIBLE else View.GONE
        holder.thumbnail.visibility = if (header) View.GONE else View.VISIBLE
        if (!header) holder.thumbnail.load(font.thumbnail)
        // The position is read at tap time, so it reflects moves since binding; a header's
        // listener is cleared, so a recycled font row reused as a header ignores taps.
        holder.itemView.setOnClickListener(if (header) null else View.OnClickListener { onFontClick(font, holder.bindingAdapterPosition) })
    }
}
