/*
 * Draws the library page's tracks, one row per MusicItem. The play button reports only the row's
 * position and the add button reports the item. MusicItemDiff pairs rows by sound id, so a new
 * list that differs in one track's play state or progress redraws that row in place.
 */
package com.lanrovo.videoeditor.ui.music.addmusic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mediautil.CommonUtils
import com.lanrovo.jalvomex.R

/** Tracks are the same row when their sounds are. */
object MusicItemDiff : DiffUtil.ItemCallback<MusicItem>() {
    /**
     * Rows match by their sound's id. A track whose play state or progress changes keeps its row
     * instead of being removed and inserted again.
     */
    override fun areItemsTheSame(oldItem: MusicItem, newItem: MusicItem) = oldItem.attributes.id == newItem.attributes.id
    /**
     * Data-class equality compares every field, isPlaying and currentProgress included, so each
     * progress tick rebinds the row.
     */
    override fun areContentsTheSame(oldItem: MusicItem, newItem: MusicItem) = oldItem == newItem
}

/**
 * The library page's tracks (list_row_music_lib): a track's title and length, its play button (by
 * position: [onPlay]) and how far it has played, and its add ([onAdd]).
 */
class MusicListAdapter(
    private val onPlay: (Int) -> Unit,
    private val onAdd: (MusicItem) -> Unit,
) : ListAdapter<MusicItem, MusicListAdapter.Holder>(MusicItemDiff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.musicTitle)
        val duration: TextView = view.findViewById(R.id.musicDuration)
        val play: ImageButton = view.findViewById(R.id.playButton)
        val progress: ProgressBar = view.findViewById(R.id.musicLibItemSeekBar)
        val add: View = view.findViewById(R.id.addMusicBtn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_music_lib, parent, false))
        // Listeners are set once per holder and holders are reused, so the position is read when
        // the tap happens. NO_POSITION, as while a row is being removed, drops the tap.
        holder.play.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onPlay(position)
        }
        holder.add.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onAdd(getItem(position))
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.attributes.title
        holder.duration.text = CommonUtils.formatDurationSeconds(item.attributes.duration)
        holder.play.setImageResource(if (item.isPlaying) R.drawable.ic_pause_icon_blue else R.drawable.ic_play_icon_blue)
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        holder.progress.visibility = if (item.isPlaying) View.VISIBLE else View.INVISIBLE
        // The bar counts milliseconds, as currentProgress does. A 12.5 s sound gives a max of
        // 12500, and 4000 ms played fills about a third.
        holder.progress.max = (item.attributes.duration * 1000).toInt()
        holder.progress.progress = item.currentProgress.toInt()
    }
}
