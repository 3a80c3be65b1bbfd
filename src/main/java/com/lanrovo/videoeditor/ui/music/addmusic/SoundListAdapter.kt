/*
 * Draws the uploaded page's tracks, diffed by MusicItemDiff as the library list is. The row, its
 * add button and its delete button each report the tapped item, and the row also reports its
 * position. A loading spinner and a playback bar in milliseconds show each track's state.
 */
package com.lanrovo.videoeditor.ui.music.addmusic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mediautil.CommonUtils
import com.lanrovo.jalvomex.R

/**
 * The uploaded page's tracks (list_row_uploaded_music): a track's title and length, whether it loads and
 * how far it has played; the row itself ([onItem], with its position), its add ([onAdd]) and delete
 * ([onDelete]).
 */
class SoundListAdapter(
    private val onItem: (MusicItem, Int) -> Unit,
    private val onAdd: (MusicItem) -> Unit,
    private val onDelete: (MusicItem) -> Unit,
) : ListAdapter<MusicItem, SoundListAdapter.Holder>(MusicItemDiff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.musicTitle)
        val duration: TextView = view.findViewById(R.id.musicDuration)
        val loading: View = view.findViewById(R.id.loadingProgressBar)
        val progress: ProgressBar = view.findViewById(R.id.playbackProgressBar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_uploaded_music, parent, false))
        // Wires one view. The position is read at tap time because holders are reused, and a tap
        // on a row at NO_POSITION, such as one being removed, is dropped.
        fun tap(view: View, action: (MusicItem, Int) -> Unit) = view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) action(getItem(position), position)
        }
        tap(holder.itemView, onItem)
        // The add and delete buttons take their own taps, so tapping them does not also call
        // onItem.
        tap(holder.itemView.findViewById(R.id.addButton)) { item, _ -> onAdd(item) }
        tap(holder.itemView.findViewById(R.id.deleteButton)) { item, _ -> onDelete(item) }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.attributes.title
        holder.duration.text = CommonUtils.formatDurationSeconds(item.attributes.duration)
        holder.loading.visibility = if (item.isLoading) View.VISIBLE else View.GONE
        holder.progress.visibility = if (item.isPlaying) View.VISIBLE else View.INVISIBLE
        // The bar counts milliseconds, as currentProgress does: a 90.2 s sound gives a max of
        // 90200.
        holder.progress.max = (item.attributes.duration * 1000).toInt()
        holder.progress.progress = item.currentProgress.toInt()
    }
}
