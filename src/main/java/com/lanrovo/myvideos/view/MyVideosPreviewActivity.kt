/*
 * Plays one video, given by a URL in the launching intent, full screen with ExoPlayer, and keeps
 * its playback position when the activity is recreated. onCreate builds the player, restores the
 * position that onSaveInstanceState saved under the same key, hides the system bars, then prepares
 * the media and seeks before playback starts. A listener then shows or hides the loading indicator
 * from the player state. onPause stops playback, and the player is released on back and on
 * destroy. Each onCreate also marks the preview requirement as met for the review manager.
 */
package com.lanrovo.myvideos.view

import app.review.AppReviewManager
import com.lanrovo.videocore.review.AppReviewRequirement
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import base.BaseActivity
import databinding.ActivityMyVideosPreviewBinding
import media.MediaSourceProvider
import org.koin.android.ext.android.inject

class MyVideosPreviewActivity : BaseActivity() {

    lateinit var exoPlayer: ExoPlayer
    /**
     * Milliseconds to seek to after prepare. It stays 0 on a fresh launch, so playback starts at
     * the beginning.
     */
    var videoPosition = 0L

    val binding: ActivityMyVideosPreviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMyVideosPreviewBinding.inflate(
            layoutInflater
        )
    }

    val mediaRepository: MediaSourceProvider by inject()

    val analytics: AppReviewManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val windowInsetsController =
            WindowCompat.getInsetsController(window, binding.root)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true

        exoPlayer = ExoPlayer.Builder(this).build()
        binding.playerView.player = exoPlayer

        // Reads the key that onSaveInstanceState writes, so both places must use the same string.
        savedInstanceState?.let {
            videoPosition = it.getLong("my_videos_video_position_key")
        }

        with(binding.playerView) {
            setShowNextButton(false)
            setShowPreviousButton(false)
        }

        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Immersive fullscreen while the video is shown in landscape.
            val decorView = window.decorView
            // These legacy flags apply only in landscape. In portrait, only the insets controller
            // calls below hide the bars.
            val uiOptions =
                (View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            decorView.systemUiVisibility = uiOptions
        }

        // Lets content draw behind the system bars in both orientations before the bars are
        // hidden.
        WindowCompat.setDecorFitsSystemWindows(
            window,
            false,
        )

        WindowCompat.getInsetsController(window, binding.root)
            .hide(WindowInsetsCompat.Type.systemBars())

        // A missing extra becomes the text "null" through Kotlin's nullable toString, and that
        // text is then parsed as the URI.
        val videoUrl = intent.getStringExtra("my_videos_video_url_key").toString()

        // Shown before preparing, so the spinner stays visible until the listener first sees
        // STATE_READY.
        binding.loadingIndicator.smoothToShow()

        val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
        val mediaSource = mediaRepository.mediaSourceFactory.createMediaSource(mediaItem)
        exoPlayer.setMediaSource(mediaSource)

        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        // Seeking after setMediaSource and prepare applies the restored position to this media
        // item. With 0 it stays at the start.
        exoPlayer.seekTo(videoPosition)

        // Runs on every onCreate, recreation included.
        analytics.fulfillRequirement(AppReviewRequirement.HasPreviewed)

        val loadingIndicator = binding.loadingIndicator
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Only buffering and ready change the indicator; idle and ended leave it as it
                // was.
                when (playbackState) {
                    Player.STATE_BUFFERING -> loadingIndicator.smoothToShow()
                    Player.STATE_READY -> loadingIndicator.smoothToHide()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the activity leaves the foreground.
        exoPlayer.playWhenReady = false
        exoPlayer.pause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        exoPlayer.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // currentPosition is in milliseconds. It is read back in onCreate to seek on recreation,
        // for example after a rotation.
        outState.putLong("my_videos_video_position_key", exoPlayer.currentPosition)
    }
}
