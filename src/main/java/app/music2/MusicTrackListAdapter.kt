/*
 * Shows music tracks from a list that submit swaps in whole, redrawing every row. Taps go to
 * onPlayClick and onPlusClick through listeners set once per holder. Each row's play or pause icon
 * and its download bar or add button follow the item's flags.
 */
package app.music2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.musiclibrary.MusicItem
import com.lanrovo.jalvomex.databinding.ListRowRedwoodMusicBinding
import java.util.Locale

/**
 * The music library's tracks (a page's list): each track's title and length, its play button
 * (play or pause as its preview plays), and its add button (a progress while it downloads);
 * [onPlusClick] picks a track, [onPlayClick] plays or stops its preview.
 */
class MusicTrackListAdapter(
    private val onPlusClick: (MusicItem) -> Unit,
    private val onPlayClick: (MusicItem) -> Unit,
) : RecyclerView.Adapter<MusicTrackListAdapter.Holder>() {

    private var items: List<MusicItem> = emptyList()

    class Holder(val binding: ListRowRedwoodMusicBinding) : RecyclerView.ViewHolder(binding.root)

    val currentList: List<MusicItem> get() = items

    fun submit(list: List<MusicItem>) {
        // Lists compare by content, so resubmitting an equal list skips the full redraw.
        if (list == items) return
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(ListRowRedwoodMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // The item is looked up at tap time from the holder's current position. A holder with no
        // position, such as one being removed, ignores the tap.
        fun item(): MusicItem? = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { items[it] }
        holder.binding.playButton.setOnClickListener { item()?.let(onPlayClick) }
        holder.binding.downloadButton.setOnClickListener { item()?.let(onPlusClick) }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.musicTitle.text = item.soundsData.title
        binding.durarion.text = duration(item.soundsData.duration)
        binding.play.visibility = if (item.isPlaying) View.GONE else View.VISIBLE
        binding.pause.visibility = if (item.isPlaying) View.VISIBLE else View.GONE
        // Only 1 to 99 counts as downloading. So 0, which the view model also sets after a failed
        // download, and 100 both show the add button. At 45 the bar shows 45 and the add button is
        // INVISIBLE, keeping its space in the row.
        val downloading = item.downloadProgress in 1..99
        binding.downloadProgressBar.visibility = if (downloading) View.VISIBLE else View.GONE
        binding.downloadProgressBar.progress = item.downloadProgress
        binding.downloadButton.visibility = if (downloading) View.INVISIBLE else View.VISIBLE
    }

    /** 62.4 seconds as "1:02". */
    private fun duration(seconds: Double): String {
        // The fraction is dropped, not rounded, so 59.9 shows "0:59". Minutes are not wrapped into
        // hours, so 3725 shows "62:05".
        val total = seconds.toInt()
        return String.format(Locale.US, "%d:%02d", total / 60, total % 60)
    }
}
