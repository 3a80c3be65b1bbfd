/*
 * Shows either music tracks or stock media, with the mode fixed by the constructor used and stored
 * in viewType. Music mode inflates one row layout and binds play, pause and download status from
 * each MusicItem. Stock mode picks a grid or linear row from the ListLayoutType held in payload,
 * then binds thumbnail, title, selection and duration from StockData. Holders are built with the
 * adapter so their click listeners can reach its callbacks and itemAt.
 */
package app.sounds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemDiffCallback as StockDiffCallback
import app.music.MusicItem
import app.stock2.StockData
import app.ui.holders.ActionViewHolder
import app.ui.holders.InteractiveViewHolder
import app.ui.holders.ListLayoutType
import coil.load
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.jalvomex.databinding.ListRowRedwoodMusicBinding
import com.lanrovo.jalvomex.databinding.ListRowStocksGridBinding
import com.lanrovo.jalvomex.databinding.ListRowStocksLinearBinding

@Suppress("UNCHECKED_CAST")
class MediaListAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    // 0: music tracks, 1: stock media
    val viewType: Int
    /**
     * These are typed Any because each mode stores a different function type. ItemClickListener
     * casts them back to MusicItem callbacks.
     */
    val onPlayClick: Any
    val onSelectClick: Any
    /**
     * In stock mode this is the ListLayoutType that getItemViewType reads on every call. In music
     * mode it is the (Int) -> Unit download callback that receives a row position.
     */
    var payload: Any

    /**
     * Selects stock mode and starts in the grid layout.
     */
    constructor(onPlayClick: (StockData) -> Unit, onSelectClick: (StockData) -> Unit) : super(StockDiffCallback(10)) {
        viewType = 1
        this.onPlayClick = onPlayClick
        this.onSelectClick = onSelectClick
        payload = ListLayoutType.Grid
    }

    /**
     * Selects music mode; here payload holds the download callback instead of a layout type.
     */
    constructor(onPlayClick: (MusicItem) -> Unit,onSelectClick: (MusicItem) -> Unit, downloadSound: (Int) -> Unit)
            : super(MusicDiffCallbacks.TRACK_DIFF) {
        viewType = 0
        this.onPlayClick = onPlayClick
        this.onSelectClick = onSelectClick
        payload = downloadSound
    }

    // Exposes the protected getItem to the click listeners.
    internal fun itemAt(position: Int): Any = getItem(position)

    /**
     * In stock mode every position reports the same type, taken from the current layout. Music
     * mode falls back to the default type, and onCreateViewHolder ignores that value anyway.
     */
    override fun getItemViewType(position: Int): Int {
        when (viewType) {
            1 -> {
                return (payload as ListLayoutType).viewType
            }
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as MusicViewHolder
                val item = getItem(position) as MusicItem
                val songTitle = holder.binding.musicTitle
                val addButton = holder.binding.downloadButton
                val uploadingButton = holder.binding.useButton
                val progressBar = holder.binding.downloadProgressBar
                val songName = item.soundsData.title
                val progress = item.downloadProgress
                songTitle.text = songName
                // The duration is multiplied by 1000 and truncated to Int before formatting, so a
                // fractional part is kept only to the thousandth.
                holder.binding.durarion.text = z3_2.h((item.soundsData.duration * 1000).toInt())
                val pauseButton = holder.binding.pause
                pauseButton.visibility = if (item.isPlaying) View.VISIBLE else View.GONE
                val playButton = holder.binding.play
                playButton.visibility = if (!item.isPlaying) View.VISIBLE else View.GONE
                // A non-empty localPath takes precedence over progress. Progress 1 to 99 shows the
                // bar. For example, progress 50 with no local path shows the bar at 50, while 0 or
                // 100 with no local path shows the add button again.
                val isLoaded = item.localPath.isNotEmpty()
                val isLoading = progress in 1..99
                if (isLoaded) {
                    uploadingButton.visibility = View.VISIBLE
                    addButton.visibility = View.GONE
                    progressBar.visibility = View.GONE
                } else if (isLoading) {
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = progress
                    uploadingButton.visibility = View.GONE
                    addButton.visibility = View.GONE
                } else {
                    addButton.visibility = View.VISIBLE
                    uploadingButton.visibility = View.GONE
                    progressBar.visibility = View.GONE
                }
            }
            else -> {
                // ActionViewHolder and InteractiveViewHolder are bound identically. A holder of
                // any other type is left unbound.
                if (holder is ActionViewHolder) {
                    val item = getItem(position) as StockData
                    val thumbnailImage = holder.binding.photo
                    val thumbnailContainer = holder.binding.videoDuration
                    val thumbnailUrl = item.thumbnailUrl
                    val durationMs = item.durationMs
                    val isSelected = item.isSelected

                    thumbnailImage.load(thumbnailUrl)

                    holder.binding.author.text = item.title
                    // A selected item shows its selection overlay, and its preview stops taking
                    // clicks.
                    holder.binding.selectLayout.visibility = if(isSelected) View.VISIBLE else View.GONE
                    holder.binding.preview.isClickable = !isSelected
                    // The duration box is hidden when the item has no duration.
                    if (durationMs != null) {
                        thumbnailContainer.visibility = android.view.View.VISIBLE
                        holder.binding.durationTextView.text = z3_2.h(durationMs.toInt())
                    } else {
                        thumbnailContainer.visibility = android.view.View.GONE
                    }
                } else if (holder is InteractiveViewHolder) {
                    val item = getItem(position) as StockData
                    val thumbnailImage = holder.binding.photo
                    val thumbnailContainer = holder.binding.videoDuration
                    val thumbnailUrl = item.thumbnailUrl
                    val durationMs = item.durationMs
                    val isSelected = item.isSelected

                    thumbnailImage.load(thumbnailUrl)

                    holder.binding.author.text = item.title
                    holder.binding.selectLayout.visibility = if(isSelected) View.VISIBLE else View.GONE
                    holder.binding.preview.isClickable = !isSelected

                    if (durationMs != null) {
                        thumbnailContainer.visibility = android.view.View.VISIBLE
                        holder.binding.durationTextView.text = z3_2.h(durationMs.toInt())
                    } else {
                        thumbnailContainer.visibility = android.view.View.GONE
                    }
                }
            }
        }
    }

    /**
     * The parameter viewType shadows the mode field, so this.viewType picks the mode and the plain
     * name is the layout type from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                return MusicViewHolder(this,ListRowRedwoodMusicBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ))
            }
            else -> {
                // Type 0 builds a grid row and type 1 a linear row. Any other layout value throws
                // here, when the holder is created.
                return when (viewType) {
                    0 -> {
                        val binding = ListRowStocksGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        ActionViewHolder(this, binding)
                    }

                    1 -> {
                        val binding = ListRowStocksLinearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        InteractiveViewHolder(this, binding)
                    }

                    else -> throw IllegalArgumentException("View type not defined")
                }
            }
        }
    }

    /**
     * The progress is reset so a reused music row does not start from the previous item's value.
     * This happens before super runs its own recycling.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (viewType) {
            0 -> {
                holder as MusicViewHolder
                holder.binding.downloadProgressBar.progress = 0
            }
        }
        super.onViewRecycled(holder)
    }
}
