/*
 * Binds MusicItem rows to SimpleCardViewHolder cards and holds three item callbacks as fields,
 * with the long-press one reached through ItemLongClickListener. onCreateViewHolder inflates a
 * card and attaches the play, add and long-press listeners once per holder. bindItem fills in the
 * title and duration and then calls updateStatus, and a rebind that carries a payload calls
 * updateStatus alone. updateStatus is static, so any code holding a holder and an item can refresh
 * the play, upload and preparing indicators without going through an adapter instance.
 */
package app.musiclist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.MusicLibItemBinding
import app.callbacks.ClickThunkListener
import app.delegate.BaseListAdapter
import app.delegate.ItemViewHolder
import app.music2.ClickDispatcher
import http2.CallbackThunk
import com.lanrovo.jalvomex.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class SoundsAdapter(
    val onItemClick: (item: MusicItem, position: Int) -> Unit,
    val onPlayClick: (item: MusicItem) -> Unit,
    val onItemLongClick: (item: MusicItem) -> Unit,
) : BaseListAdapter<MusicItem>(Schedulers.DEFAULT) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val holder =
            holder as SimpleCardViewHolder
        bindItem(holder, position)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int, payloads: List<Any>,
    ) {
        val holder =
            holder as SimpleCardViewHolder
        // Any non-empty payload list, whatever it holds, refreshes only the status views and
        // leaves the title and duration as already bound. An empty list falls back to a full
        // bindItem.
        if (payloads.isNotEmpty()) {
            val item = getItem(position) as MusicItem

            updateStatus(item = item, holder = holder)
        } else {
            bindItem(holder = holder, position = position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = SimpleCardViewHolder(
            MusicLibItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )

        // Listeners are set here, once per holder rather than on every bind, so a recycled holder
        // keeps them. Each listener is given the holder, not a fixed position.
        holder.binding.playButton.setOnClickListener(
            ClickDispatcher(
                this,
                5,
                holder,
            )
        )

        holder.binding.addMusicButton.setOnClickListener(
            ClickThunkListener(
                16,
                CallbackThunk(
                    this,
                    29,
                    holder,
                )
            )
        )

        // dispatchId 0 selects the SoundsAdapter branch of ItemLongClickListener, which calls
        // onItemLongClick and returns false.
        holder.itemView.setOnLongClickListener(
            ItemLongClickListener(
                dispatchId = 0,
                owner = this,
                viewHolder = holder,
            )
        )

        return holder
    }

    fun bindItem(holder: SimpleCardViewHolder, position: Int) {
        val musicItem = getItem(position) as MusicItem
        val sound = musicItem.soundsData

        with(holder.binding) {
            musicTitle.text = sound.title
            // With the zone set to GMT, the millisecond count formats as elapsed time with no
            // local offset added. For example, a duration of 125 becomes 125000 ms and shows as
            // 02:05.
            musicDuration.text = SimpleDateFormat("mm:ss").run {
                timeZone = TimeZone.getTimeZone("GMT")
                format(Date(sound.duration.toInt() * 1000L))
            }

            updateStatus(
                item = musicItem,
                holder = holder
            )
        }
    }

    companion object {
        @JvmStatic
        fun updateStatus(item: MusicItem, holder: SimpleCardViewHolder) {
            with(holder.binding) {
                val sound = item.soundsData
                val isPlaying = item.isPlaying
                val isPrepared = item.isPrepared

                // Both branches here, and in each block below, set the visibility of every view
                // they touch, so a recycled holder never keeps visibility left over from its
                // previous item.
                if (isPlaying) {
                    playButton.setImageResource(R.drawable.ic_pause_icon_blue)
                    musicLibItemSeekBar.visibility = View.VISIBLE
                    uploadProgressBar.visibility = View.GONE
                } else {
                    playButton.setImageResource(R.drawable.ic_play_icon_blue)
                    musicLibItemSeekBar.visibility = View.INVISIBLE
                    musicLibItemSeekBar.progress = 0
                }

                // This block runs after the playing block, so the upload bar's final visibility
                // depends only on isUploading. An item that is both playing and uploading still
                // shows the bar.
                if (sound.isUploading) {
                    uploadProgressBar.visibility = View.VISIBLE
                    addMusicCoverView.visibility = View.VISIBLE
                } else {
                    uploadProgressBar.visibility = View.GONE
                    addMusicCoverView.visibility = View.INVISIBLE
                }

                itemProgressBar.visibility = if (isPrepared) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // INVISIBLE rather than GONE keeps the play button's layout space while the item
                // is preparing or uploading.
                if (isPrepared || sound.isUploading) {
                    playButton.visibility = View.INVISIBLE
                } else {
                    playButton.visibility = View.VISIBLE
                }
            }
        }
    }
}
