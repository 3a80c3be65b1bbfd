package app.billing.diff

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.toolbox.model.FontResponse

/**
 * The font page's list (FontFragment): a row a font, its name. The font snapped at the list's
 * centre is the picked one (the page's scroll listener).
 */
class FontAdapter(diff: DiffUtil.ItemCallback<FontResponse>) : ListAdapter<FontResponse, FontAdapter.FontViewHolder>(diff) {

    class FontViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FontViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_raw_font, parent, false) as TextView)

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        holder.name.text = getItem(position).name
    }
}
