package com.lanrovo.videoeditor.ui.export

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/*
 * The export screen's binding of the finished render (ExportFragment: the video, its share and its
 * download), which the fragment's file does not hold.
 */

/**
 * The render plays in the screen's player (the watermark noted when it carries one); share asks the view
 * model to share its link, download downloads it, and the action button goes back to editing.
 */
internal fun ExportFragment.bindRender() {
    val binding = requireView()
    val playerView = binding.findViewById<androidx.media3.ui.PlayerView>(com.lanrovo.jalvomex.R.id.playerView)
    exportViewModel.rendered.observe(viewLifecycleOwner) { done ->
        val player = playerView.player as? ExoPlayer ?: ExoPlayer.Builder(requireContext()).build().also { playerView.player = it }
        player.setMediaItem(MediaItem.fromUri(done.url))
        player.prepare()
        binding.findViewById<android.view.View>(com.lanrovo.jalvomex.R.id.watermarkInfo).visibility =
            if (done.quality == app.media3.VideoQuality.HD720Watermark) android.view.View.VISIBLE else android.view.View.GONE
    }
    binding.findViewById<android.view.View>(com.lanrovo.jalvomex.R.id.shareButton).setOnClickListener { exportViewModel.share() }
    binding.findViewById<android.view.View>(com.lanrovo.jalvomex.R.id.shareSquareButton).setOnClickListener { exportViewModel.share() }
    binding.findViewById<android.view.View>(com.lanrovo.jalvomex.R.id.downloadButton).setOnClickListener {
        exportViewModel.download(requireContext())
        android.widget.Toast.makeText(requireContext(), com.lanrovo.jalvomex.R.string.myVideos_downloadStarted, android.widget.Toast.LENGTH_SHORT).show()
    }
    // Back to editing: the Preview tab shows the project again.
    binding.findViewById<android.view.View>(com.lanrovo.jalvomex.R.id.actionButton).setOnClickListener { exportViewModel.backToEditing() }
    viewLifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
        override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
            playerView.player?.release()
            playerView.player = null
        }
    })
}
