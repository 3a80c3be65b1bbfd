/*
 * Shows MusicItem rows and diffs them with VoiceoverDimens.diffCallback. A full bind sets the name
 * and a mm:ss duration, then applies the playback state. A bind with a payload applies only the
 * playback state. Click and long-click listeners are attached once per holder in
 * onCreateViewHolder and look up the holder's position when clicked, so they stay correct after
 * rows move.
 */
package app.music2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lanrovo.jalvomex.R
import itembinding.ItemUplBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class SoundListAdapter(
    val onItemClick: (MusicItem, Int) -> Unit,
    val onPlayClick: (MusicItem) -> Unit,
    val onItemLongClick: (MusicItem) -> Unit
) : ListAdapter<MusicItem, ItemViewHolder>(VoiceoverDimens.diffCallback) {

    companion object {
        /**
         * Static so that code outside a bind can refresh a row's playback views from an item and a
         * holder.
         */
        @JvmStatic
        fun updatePlaybackState(
            item: MusicItem,
            holder: ItemViewHolder
        ) {
            with(holder.binding) {
                val isPlaying = item.isPlaying
                val isPrepared = item.isPrepared
                val sound = item.sound

                // A row that is not playing hides the seek bar with INVISIBLE, which keeps its
                // space, and resets its progress to 0.
                if (isPlaying) {
                    uploadedPlayImageButton.setImageResource(R.drawable.ic_pause_icon_blue)
                    uploadedSeekBar.visibility = View.VISIBLE
                    uploadedMusicPaintVariationDrawable.visibility = View.GONE
                } else {
                    uploadedPlayImageButton.setImageResource(R.drawable.ic_play_icon_blue)
                    uploadedSeekBar.visibility = View.INVISIBLE
                    uploadedSeekBar.progress = 0
                }

                // This check runs after the playing check, so the loading state decides the
                // drawable's final visibility even when the playing branch hid it.
                if (sound.isLoading) {
                    uploadedMusicPaintVariationDrawable.visibility = View.VISIBLE
                    imageContainer.visibility = View.VISIBLE
                } else {
                    uploadedMusicPaintVariationDrawable.visibility = View.GONE
                    imageContainer.visibility = View.INVISIBLE
                }

                preparePb.visibility = if (isPrepared) View.VISIBLE else View.GONE

                // The play button is hidden while the item is prepared or loading, so at most one
                // of it and preparePb is visible.
                uploadedPlayImageButton.visibility = when {
                    isPrepared -> View.INVISIBLE
                    sound.isLoading -> View.INVISIBLE
                    else -> View.VISIBLE
                }
            }
        }
    }

    /**
     * The two-argument bind always does a full bind through bindSound.
     */
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        i: Int
    ) {
        bindSound(holder, i)
    }

    fun bindSound(
        holder: ItemViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        val sound = item.sound

        with(holder.binding) {
            musicName.text = sound.name
            // The duration is taken as whole seconds; toInt drops the fraction. For example, 125.7
            // becomes 125, which is 125000 ms, which formats as 02:05.
            val date = Date(sound.duration.toInt() * 1000L)
            val sdf = SimpleDateFormat("mm:ss")
            // GMT keeps the local offset out of the epoch-based Date, so the output is the elapsed
            // time. The mm field covers only 0 to 59 minutes, and hours are not shown.
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            val musicDuration = sdf.format(date)
            soundDuration.text = musicDuration
        }

        updatePlaybackState(item, holder)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        i: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload list leaves the name and duration as they are and redraws only the
        // playback views.
        if (payloads.isNotEmpty()) {
            val item = getItem(i)!!
            updatePlaybackState(item, holder)
        } else {
            bindSound(holder, i)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): ItemViewHolder {
        val binding = ItemUplBinding.inflate(LayoutInflater.from(parent.context), parent)
        val holder = ItemViewHolder(binding)
        with(holder.binding) {
            uploadedPlayImageButton.setOnClickListener {
                // The position is read at click time; -1 means the holder no longer maps to an
                // item, and the click is ignored.
                val position = holder.c()
                if (position != -1) onPlayClick(getItem(position))
            }

            musicItemLayout.setOnClickListener(ActionClickListener(2) {
                val position = holder.c()
                if (position != -1) onItemClick(getItem(position), position)
            })
        }

        // Kind 0 makes ItemLongClickListener cast to ItemViewHolder and SoundListAdapter.
        holder.itemView.setOnLongClickListener(
            ItemLongClickListener(holder, this@SoundListAdapter, 0)
        )

        return holder
    }

}
