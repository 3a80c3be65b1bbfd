/*
 * Plays a looping clip from the app's raw resources while a render runs, and the progress
 * indicator follows RenderingViewModel's view state. The ExoPlayer is built in onViewCreated,
 * paused and resumed with the fragment through playWhenReady, and released in onDestroy. A
 * notification prompt appears only while the stored push-notification preference is off.
 */
package com.lanrovo.videoeditor.ui.export

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import common.viewBinding
import ui.binding.FragmentRenderingBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import extensions.applyInsets
import insets.InsetsCallbacks
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.AppPreferences
import text.toStyledText

class RenderingFragment : BaseEditorFragment(R.layout.fragment_rendering) {

    private val binding by viewBinding(FragmentRenderingBinding::bind)
    /**
     * Lateinit and built in onViewCreated, so onPause, onResume and onDestroy need the view to
     * have been created first.
     */
    private lateinit var exoPlayer: ExoPlayer
    private val rawFileName = "rendy"

    private val viewModel: RenderingViewModel by viewModel()

    override fun onDestroy() {
        exoPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        exoPlayer.playWhenReady = true
    }

    private fun bindRenderingViewState(state: RenderingViewModel.RenderingViewState) {
        binding.progressIndicator.setProgress(state.progress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Builds the resource URI of the raw file named by rawFileName in this package; trimIndent
        // strips the surrounding newlines and indentation so the parsed URI has no whitespace.
        val playerUri = Uri.parse("""
    android.resource://${requireContext().packageName}/raw/$rawFileName
        """.trimIndent())

        // A recreated view arrives here with the earlier player still alive, so that player is
        // released before a new one replaces it.
        if (::exoPlayer.isInitialized) exoPlayer.release()
        exoPlayer = ExoPlayer.Builder(requireContext()).build()

        binding.playerView.player = exoPlayer
        val mediaItem = MediaItem.fromUri(playerUri)

        exoPlayer.run {
            setMediaItem(mediaItem)
            prepare()
            playWhenReady = true
            // REPEAT_MODE_ALL keeps looping the clip for as long as the render takes.
            repeatMode = Player.REPEAT_MODE_ALL
        }

        viewModel.viewState.observe(viewLifecycleOwner, ::bindRenderingViewState)
        binding.apply {
            // The bar shows full until the first observed view state replaces it with real
            // progress.
            progressIndicator.setProgress(100)
            statusText.setText(getString(R.string.editor_render_preparingMedia).toStyledText())

            // The prompt is hidden when the preference is true; a missing key reads as false,
            // which shows it.
            notificationLayout.visibility =
                if (AppPreferences.preferences.getBoolean("me_push_notif_enabled", false))
                    View.GONE else View.VISIBLE

            notifyButton.setOnClickListener(RenderingClickListener(this@RenderingFragment, 1))

            root.applyInsets(InsetsCallbacks(16))
            closeButton.setOnClickListener(RenderingClickListener(this@RenderingFragment, 0))
        }
    }
}
