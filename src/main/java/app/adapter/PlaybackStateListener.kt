/*
 * Forwards player playback-state callbacks to one of several screens, with mode choosing the
 * screen and target cast to that screen's type. One listener class serves the stock preview, a
 * content channel, the record screen, the music screen that keeps voice and music players in step,
 * and the main activity. The music-screen branch shares a ready counter on the fragment, so the
 * order of ready and buffering reports decides when both players start.
 */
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

// Playback states: 2 = buffering, 3 = ready, 4 = ended
class PlaybackStateListener (
    val mode: Int,
    val target: Any
) : a7.w0_2 {
    /**
     * The target must match the type expected for mode; otherwise the cast throws
     * ClassCastException.
     */
    override fun O(state: Int) {
        when (mode) {
            0 -> {
                val fragment = target as StocksPreviewFragment

                if (state == 3 && fragment.z()!=null) {
                    fragment.roundCornerStartShape.backgroundTintList = fragment.requireContext().
                    resources.getColorStateList(R.color.v300, null)
                }
            }
            1 -> {

                val channel = target as oi0.w_2

                // For example, 2 maps to LOADING and 3 to PLAYING, while 1, 4 or any other value
                // maps to PAUSED.
                val status = when (state) {
                    2 -> ContentItem.LOADING

                    3 -> ContentItem.PLAYING

                    // idle / ended
                    else -> ContentItem.PAUSED
                }
                (channel as oi0.o_2).k(status)
            }
            2 -> {
                // Only the ended state moves recording into Paused; other states are ignored.
                if (state == 4) {
                    val viewModel = (target as RecordFragment).getViewModel()
                    viewModel.recordingState.l(
                        RecordingViewState(RecordState.Paused)
                    )
                }
            }
            3 -> {

                val fragment = target as NewMusicFragment

                hl0.d_2.a.b("Playback state: $state")

                if (state == 3) {
                    // pendingSeekIndex counts ready reports from the two players, so voice ready
                    // gives 1 and music ready gives 2. At 2, while previewing, both players start
                    // and scrollFlow collection begins in the fragment's lifecycle scope.
                    fragment.pendingSeekIndex++
                    // Start only once both players are ready
                    if (fragment.pendingSeekIndex == 2 && fragment.isPreviewing) {

                        fragment.voiceExoPlayer.a0(true)

                        fragment.musicExoPlayer.a0(true)

                        fragment.previewJob  = fragment.scrollFlow.launchIn(fragment.lifecycleScope)

                    }
                }

                if (state == 2) {
                    // A buffering report takes back one ready count and pauses both players, so
                    // neither runs ahead; the next ready report raises the count again.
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
                if (state == 4) {

                    val activity = target as MainActivity
                    // onPlaybackEnded is launched through launchInLifecycle rather than called
                    // straight from the callback.
                    activity.launchInLifecycle { activity.onPlaybackEnded() }

                }
            }
        }
    }
}
