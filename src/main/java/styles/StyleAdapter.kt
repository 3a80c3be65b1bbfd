/*
 * Shows a template's styles as a carousel. StyleItemBinding finds a row's views once; StyleAdapter
 * binds each style either to a player from source or to an image load, and marks the row whose
 * value equals selectedValue. A row's player is released when the row is recycled and again before
 * a new one is attached, so each player is released once its row stops using it. Diff treats
 * styles with the same value as the same item.
 */
package styles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adaptersupport.StyleAdapterSource
import coil.load
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel
import com.lanrovo.videoeditor.ui.style.StyleChildFragment

/** A style's row views (list_row_theme): its preview picture or player, and the selection marks. */
class StyleItemBinding(val root: View) {
    val playerView: PlayerView = root.findViewById(R.id.themeVideoView)
    val styleImageView: ImageView = root.findViewById(R.id.styleImageView)
    val selectedBorder: View = root.findViewById(R.id.selectedBorder)
    val checkmark: View = root.findViewById(R.id.checkmark)
    val overlay: View = root.findViewById(R.id.overlay)
}

class StyleViewHolder(val binding: StyleItemBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * A style list's carousel (the looks, transitions or text styles of the template): each style's
 * preview, a video (MP4) playing silently in a loop, else its picture; the project's style is marked.
 */
class StyleAdapter(val fragment: StyleChildFragment, val source: StyleAdapterSource) :
    ListAdapter<ThemeTransTextModel, StyleViewHolder>(Diff) {

    /** The value of the project's style in this list. */
    var selectedValue: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StyleViewHolder(StyleItemBinding(LayoutInflater.from(parent.context).inflate(R.layout.list_row_theme, parent, false)))

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val style = getItem(position)
        val binding = holder.binding
        // The query string is cut before the check, so "clip.mp4?x=1" plays as video; the check is
        // case-sensitive, so ".MP4" is loaded as a picture.
        if (style.preview.substringBefore('?').endsWith(".mp4")) {
            binding.playerView.visibility = View.VISIBLE
            binding.styleImageView.visibility = View.GONE
            // A reused row may still hold the player from its last style, so it is released before
            // the new one is attached.
            binding.playerView.player?.release()
            binding.playerView.player = source.playerFor(style.preview)
        } else {
            binding.playerView.visibility = View.GONE
            binding.styleImageView.visibility = View.VISIBLE
            binding.styleImageView.load(style.preview)
        }
        // Every bind hides the overlay.
        binding.overlay.visibility = View.GONE
        // Setting selectedValue redraws nothing by itself: rows take it up only on their next
        // bind.
        val selected = if (style.value == selectedValue) View.VISIBLE else View.GONE
        binding.selectedBorder.visibility = selected
        binding.checkmark.visibility = selected
    }

    override fun onViewRecycled(holder: StyleViewHolder) {
        // The field is cleared after release, so the release in the next bind finds no player and
        // does nothing.
        holder.binding.playerView.player?.release()
        holder.binding.playerView.player = null
    }

    private object Diff : DiffUtil.ItemCallback<ThemeTransTextModel>() {
        /**
         * Items match by value, so a list update keeps a style's row even when its other fields
         * change; a content change then rebinds it.
         */
        override fun areItemsTheSame(oldItem: ThemeTransTextModel, newItem: ThemeTransTextModel) = oldItem.value == newItem.value
        override fun areContentsTheSame(oldItem: ThemeTransTextModel, newItem: ThemeTransTextModel) = oldItem == newItem
    }
}
