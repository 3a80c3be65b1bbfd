package com.lanrovo.videoeditor.ui.music

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mediautil.CommonUtils
import app.music2.SoundListItem
import com.lanrovo.jalvomex.R

/**
 * The Visualizer tab's list of the user's sounds (item_visualizer_music_track): a row's name and
 * length, the picked one marked; a tap hands the row's item and position to [onItemClick], unless the
 * sound is still uploading. Written from the tree's app.music.SoundListAdapter, whose rows bind
 * through the merged DialogBinding (no field of it holds these views) and whose clicks go through the
 * merged ClickDispatcher2, out of the build.
 */
class SoundListAdapter(val onItemClick: (Any?, Any?) -> Unit) :
    ListAdapter<SoundListItem, SoundListAdapter.Holder>(SoundListItem.DIFF_CALLBACK) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val duration: TextView = view.findViewById(R.id.duration)
        val itemState: View = view.findViewById(R.id.itemState)
        val loader: View = view.findViewById(R.id.loader)
        val name: TextView = view.findViewById(R.id.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_visualizer_music_track, parent, false)
        return Holder(view).apply {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION && !getItem(position).isUploading) onItemClick(getItem(position), position)
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sound = getItem(position)
        val context = holder.itemView.context
        holder.duration.text = CommonUtils.formatDurationSeconds(sound.duration)
        holder.name.text = sound.name
        // Both branches set the background and the text colours, as holders are reused.
        val textColor = context.getColor(if (sound.isSelected) R.color.white else R.color.colorOnSurface)
        holder.itemState.background = context.getDrawable(
            if (sound.isSelected) R.drawable.background_music_item_selected else R.drawable.background_music_item,
        )
        holder.itemState.isSelected = sound.isSelected
        holder.duration.setTextColor(textColor)
        holder.name.setTextColor(textColor)
        // The upload progress takes the place of the length.
        holder.duration.visibility = if (sound.isUploading) View.GONE else View.VISIBLE
        holder.loader.visibility = if (sound.isUploading) View.VISIBLE else View.GONE
    }
}
