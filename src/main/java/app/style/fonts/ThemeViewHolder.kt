/*
 * Holds one theme row's binding and a VideoPreviewController. The controller is built at
 * construction from the adapter's media cache and weak fragment reference, the root's context, and
 * saveButton cast to PlayerView.
 */
package app.style.fonts

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import app.binding.DialogVideoUrlBinding
import app.delegate.ItemViewHolder
import app.video.trimmer.VideoPreviewController

class ThemeViewHolder(
    adapter: ThemeAdapter,
    binding: DialogVideoUrlBinding,
) : ItemViewHolder(binding.root as ConstraintLayout) {

    val binding: DialogVideoUrlBinding =
        binding

    /**
     * Created once per holder and kept for its whole life; ThemeAdapter starts and destroys it.
     */
    val mediaController: VideoPreviewController =
        createMediaController(
            adapter,
            binding,
        )

    private fun createMediaController(
        adapter: ThemeAdapter,
        binding: DialogVideoUrlBinding,
    ): VideoPreviewController {
        return VideoPreviewController(
            factory = adapter.mediaFactory,
            context = (binding.root as ConstraintLayout).context,
            fragmentRef = adapter.fragmentRef,
            playerView = binding.saveButton as PlayerView,
        )
    }
}
