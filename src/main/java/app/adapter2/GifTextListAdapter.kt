package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.jalvomex.R

/**
 * The GIF page's row of search suggestions: GifTextAdapter's first variant (the suggestion list),
 * moved out of that merged adapter whole. The first suggestion starts selected; a tapped one
 * becomes the selected one, shown white, and its text goes to [onTextSelected].
 */
class GifTextListAdapter(
    private val onTextSelected: (String) -> Unit,
) : RecyclerView.Adapter<GifTextListAdapter.Holder>() {

    val items = listOf("Trending", "Subscribe", "Birthday", "Hello", "Bye", "Celebrate", "Ayayay", "Coco Jumboo", "Ay-ayay")

    /** The selected suggestion: its position, text, and whether it is the first (plain) one. */
    data class Selection(val position: Int, val text: String, val isRegularText: Boolean)

    var selected = Selection(0, "Trending", true)
        private set

    class Holder(val textView: TextView, root: android.view.View) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.list_raw_gif_text, parent, false)
        val textView = root.findViewById<TextView>(R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textView))
        return Holder(textView, root)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context
        holder.textView.text = items[position]
        holder.textView.setTextColor(context.getColor(if (position == selected.position) R.color.white else R.color.n400_old))
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) {
                selected = Selection(at, items[at], at == 0)
                notifyDataSetChanged()
                onTextSelected(selected.text)
            }
        }
    }
}
