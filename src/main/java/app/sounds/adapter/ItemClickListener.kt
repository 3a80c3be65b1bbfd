/*
 * Routes a click on a music row to one of the adapter's callbacks, chosen by clickType. The item
 * is looked up from the holder's adapter position when the click happens, not when the row was
 * bound.
 */
package app.sounds.adapter

import android.view.View
import app.music.MusicItem

// clickType 0 and 1 pass the holder's item to the adapter's callbacks, anything else passes its position.
class ItemClickListener(
    val adapter: MediaListAdapter,
    val holder: MusicViewHolder,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val onPlaySound = adapter.onPlayClick as (MusicItem) -> Unit
                // A position of -1 means the holder is no longer bound to a row, so the click is
                // dropped instead of reading a bad index.
                if (holder.adapterPosition == -1) return
                onPlaySound(adapter.itemAt(holder.adapterPosition) as MusicItem)
            }
            1 -> {
                val onSelect = adapter.onSelectClick as (MusicItem) -> Unit
                if (holder.adapterPosition == -1) return
                onSelect(adapter.itemAt(holder.adapterPosition) as MusicItem)
            }
            else -> {
                val downloadSound = adapter.payload as (Int) -> Unit
                downloadSound(holder.adapterPosition)
            }
        }
    }
}
