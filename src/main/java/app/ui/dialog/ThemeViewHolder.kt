/*
 * Holds one theme row's view binding and a VideoPlayerObserver, built at construction from the
 * adapter's media factory, the weak fragment reference, the row's context and its player view.
 */
package app.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import bindings.AdjustItemBinding
import app.trimmer.VideoPlayerObserver

class ThemeViewHolder(
    adapter: ThemeAdapter,
    val binding: AdjustItemBinding

) : RecyclerView.ViewHolder(binding.root) {

    val playerController: VideoPlayerObserver =
        VideoPlayerObserver(
            adapter.mediaFactory,
            binding.root.context,
            adapter.fragment,
            binding.playerView
        )
}
