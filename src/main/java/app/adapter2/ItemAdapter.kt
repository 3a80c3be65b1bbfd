package app.adapter2

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are of two kinds: group headers, of view type [headerViewType], and
 * items (EmojiSpanLookup gives the headers the whole row).
 */
abstract class ItemAdapter<VH : RecyclerView.ViewHolder>(
    @JvmField val headerViewType: Int,
) : RecyclerView.Adapter<VH>()
