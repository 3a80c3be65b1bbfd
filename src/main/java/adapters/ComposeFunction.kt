/*
 * Adapts a flat list that mixes String entries, drawn as full-width header rows, with
 * EmojiUtil.Emoji entries, drawn as centred 28sp cells. getItemViewType picks the row kind by each
 * entry's type, and an emoji cell's click looks up its entry in list when tapped.
 */
package adapters

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ItemAdapter
import com.lanrovo.redwood.sticker.model.EmojiUtil

/**
 * The emoji page's grid (EmojiFragment): [list] holds each group's name (a header row) followed by
 * its emojis; a tapped emoji goes to [onEmojiClick].
 */
class ComposeFunction(
    private val onEmojiClick: (String) -> Unit,
) : ItemAdapter<ComposeFunction.Holder>(HEADER) {

    val list = mutableListOf<Any>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = list.size

    /**
     * Any entry that is not a String counts as an emoji, so binding and clicks cast it to
     * EmojiUtil.Emoji.
     */
    override fun getItemViewType(position: Int): Int = if (list[position] is String) HEADER else EMOJI

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (viewType == EMOJI) {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            }
        }
        val holder = Holder(text)
        if (viewType == EMOJI) {
            text.setOnClickListener {
                // The position is read at tap time, so a recycled holder reports its current
                // entry; NO_POSITION is ignored.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onEmojiClick((list[position] as EmojiUtil.Emoji).emoji)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.text.text = if (item is EmojiUtil.Emoji) item.emoji else item as String
        // Headers get a null description, and emojis get their name.
        holder.text.contentDescription = (item as? EmojiUtil.Emoji)?.name
    }

    private companion object {
        const val HEADER = 0
        const val EMOJI = 1
    }
}
