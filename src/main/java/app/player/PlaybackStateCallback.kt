/*
 * Routes a player's state changes to one target chosen by the type code, casting target to the
 * class that code expects, so a mismatched pair throws ClassCastException. Most branches react
 * only to STATE_ENDED; type 0 maps every state, type 4 coordinates two players on READY, BUFFERING
 * and ENDED, and any unlisted code treats target as a StocksPreviewFragment.
 */
package app.player

import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import welratro.viewmodel.WelraTroViewModel
import app.audioeffects.RecorderViewModel
import app.avatar.generator.GeneratorEvent
import quaverio.QuaveRioViewModel
import app.editor.references.SetTrialPlaying
import app.ktx.launchCoroutine
import app.redwood.ui.MainActivityLaunchCoroutine
import app.playback.events.PlaybackListener
import app.audioeffects.RecordStatus
import app.audioeffects.RecordingViewState
import app.state.JobManager
import app.state.JobManagerImpl
import app.stock.launchIn
import app.trace.Logger2
import com.lanrovo.redwood.media.view.StocksPreviewFragment
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.jalvomex.R

class PlaybackStateCallback(
    val type: Int,
    val target: Any?,
) : PlaybackListener {

    override fun onPlaybackStateChanged(state: Int) {
        when (type) {
            // JobManager
            0 -> {
                // The value is cast a second time because update is called through JobManagerImpl,
                // so a JobManager of another implementation fails here.
                val jobManager = target as JobManager
                (jobManager as JobManagerImpl).update(
                    when (state) {
                        // BUFFERING shows LOADING and READY shows PLAYING, while idle and ended
                        // both fall through to PAUSED.
                        Player.STATE_BUFFERING -> ItemKind.LOADING
                        Player.STATE_READY -> ItemKind.PLAYING
                        else -> ItemKind.PAUSED
                    }
                )
            }

            // QuaveRioViewModel
            1 -> {
                if (state == Player.STATE_ENDED) {
                    // Set the flag to indicate that play has finished
                    val vm = target as QuaveRioViewModel
                    // The event is sent only while trial playing is flagged, so repeated ENDED
                    // reports do not send it again.
                    if (vm.state.value.isTrialPlaying) vm.sendEvent(SetTrialPlaying(false))
                }
            }

            // RecordFragment
            2 -> {
                if (state == Player.STATE_ENDED) {
                    (target as RecordFragment).viewModel.stateLiveData.value =
                        RecordingViewState(RecordStatus.Paused)
                }
            }

            // WelraTroViewModel
            3 -> {
                if (state == Player.STATE_ENDED) {
                    (target as WelraTroViewModel).sendEvent(GeneratorEvent.StopTrialPlaying)
                }
            }

            // NewMusicFragment
            4 -> {
                val fragment = target as NewMusicFragment
                Logger2.debug("Playback state: $state")

                // The prefix increment runs only for READY because && short-circuits, and it
                // happens before autoPlay is checked. Both players start when the count reaches
                // exactly 2: a first READY gives 1, a second READY gives 2 and playback starts, a
                // later BUFFERING drops it to 1 and pauses both, and the next READY brings it back
                // to 2 and restarts them.
                if (state == Player.STATE_READY && ++fragment.startedCount == 2 && fragment.autoPlay) {
                    fragment.voiceExoPlayer.playWhenReady = true
                    fragment.musicExoPlayer.playWhenReady = true

                    fragment.progressJob = fragment.progressFlow.launchIn(fragment.lifecycleScope)
                }

                if (state == Player.STATE_BUFFERING) {
                    // Decrementing lets the next READY reach 2 again and restart both players
                    // together.
                    fragment.startedCount--
                    fragment.voiceExoPlayer.playWhenReady = false
                    fragment.musicExoPlayer.playWhenReady = false
                }

                if (state == Player.STATE_ENDED) {
                    // On end the timer is stopped and the music player is rewound, but
                    // playWhenReady is left as it was.
                    fragment.stopTimer()
                    // Seeks the music player to position 0 of the media item at index 0.
                    fragment.musicExoPlayer.seekTo(0, 0L)
                }
            }

            // RecorderViewModel
            5 -> if (state == Player.STATE_ENDED) {
                val recorderViewModel = target as RecorderViewModel
                recorderViewModel.stopPlayback()
            }

            // MainActivity
            6 -> {
                if (state == Player.STATE_ENDED) {
                    val activity = target as MainActivity
                    launchCoroutine(activity, MainActivityLaunchCoroutine(activity, null, 2))
                }
            }

            // StocksPreviewFragment
            else -> {
                val fragment = target as StocksPreviewFragment
                // The view check keeps the tint from being applied once the fragment's view is
                // gone, and R.color.v300 is resolved with no theme.
                if (state == Player.STATE_READY && fragment.view != null) {
                    fragment.roundCornerStartShape.backgroundTintList =
                        fragment.requireContext().resources.getColorStateList(R.color.v300, null)
                }
            }
        }


    }
}
