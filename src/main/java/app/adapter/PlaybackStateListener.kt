package app.adapter

import androidx.lifecycle.lifecycleScope
import app.editor6.RecordState
import app.editor6.RecordingViewState
import app.lifecycle.launchInLifecycle
import playerpool.ContentItem
import com.lanrovo.redwood.media.view.StocksPreviewFragment
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

// Playback states: 2 = buffering, 3 = ready, 4 = ended
class PlaybackStateListener (
    val mode: Int,
    val target: Any
) : a7.w0_2 {
    /**
     * The mode decides which type target is cast to. A target of another type fails the cast.
     */
    override fun O(state: Int) {
        when (mode) {
            0 -> {
                val fragment = target as StocksPreviewFragment

                // The tint changes only on the ready state, and only when z() is non-null.
                if (state == 3 && fragment.z()!=null) {
                    fragment.roundCornerStartShape.backgroundTintList = fragment.requireContext().
                    resources.getColorStateList(R.color.v300, null)
                }
            }
            1 -> {

                val channel = target as ProducerScope<Any?>

                val status = when (state) {
                    2 -> ContentItem.LOADING

                    3 -> ContentItem.PLAYING

                    // idle / ended
                    else -> ContentItem.PAUSED
                }
                (channel as SendChannel<Any?>).trySend(status)
            }
            2 -> {
                if (state == 4) {
                    // In this mode only the ended state is handled: it moves the recording state
                    // to Paused.
                    val viewModel = (target as RecordFragment).viewModel
                    viewModel.recordingState.l(
                        RecordingViewState(RecordState.Paused)
                    )
                }
            }
            3 -> {

                val fragment = target as NewMusicFragment

                Timber.d("Playback state: $state")

                if (state == 3) {
                    // pendingSeekIndex counts players that are ready. For example, when both
                    // become ready it reaches 2 and playback starts. When one buffers it drops to
                    // 1 and both pause until it is ready again.
                    fragment.pendingSeekIndex++
                    // Start only once both players are ready
                    if (fragment.pendingSeekIndex == 2 && fragment.isPreviewing) {

                        fragment.voiceExoPlayer.a0(true)

                        fragment.musicExoPlayer.a0(true)

                        fragment.previewJob  = fragment.scrollFlow.launchIn(fragment.lifecycleScope)

                    }
                }

                if (state == 2) {
                    fragment.pendingSeekIndex--
                    fragment.voiceExoPlayer.a0(false)
                    fragment.musicExoPlayer.a0(false)
                }

                if (state == 4) {
                    fragment.stopPlayback()
                    fragment.musicExoPlayer.e(5, 0L)
                }
            }

            else/*4*/ -> {
                // Only the ended state reaches MainActivity. All other states are ignored in this
                // mode.
                if (state == 4) {

                    val activity = target as MainActivity
                    activity.launchInLifecycle { activity.onPlaybackEnded() }

                }
            }
        }
    }
}
