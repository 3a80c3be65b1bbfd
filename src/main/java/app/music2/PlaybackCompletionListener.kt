/*
 * Handles the end of MediaPlayer playback for one of three fragment types, chosen by kind; a kind
 * that does not match the fragment fails at the cast. For the voiceover screen it stops the
 * progress updates and the player, then clears the playing flag of the current item.
 */
package app.music2

import android.media.MediaPlayer
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import com.lanrovo.jalvomex.R

class PlaybackCompletionListener(
    private val kind: Int,
    private val fragment: Fragment
) : MediaPlayer.OnCompletionListener {

    // kind selects which fragment type this listener serves
    override fun onCompletion(player: MediaPlayer?) {
        when (kind) {
            0 -> (fragment as UploadedMusicFragment).stopPlayback()
            1 -> with(fragment as AddVoiceoverFragment) {
                // Pending seek bar callbacks are removed first, so the progress updater stops once
                // the track has ended.
                seekBarHandler?.removeCallbacks(seekBarRunnable)
                mediaPlayer.stop()
                val resetPosition = defaultPosition
                // Nothing is cleared when playingPosition already equals defaultPosition, meaning
                // no item is marked as playing.
                if (playingPosition != resetPosition) {
                    // A mutable copy is submitted with a new item built by copy, so the list diff
                    // sees the isPlaying change.
                    val list = adapter.currentList.toMutableList()
                    // getOrNull handles a position outside the list; in that case playingPosition
                    // keeps its old value.
                    val item = list.getOrNull(playingPosition)
                    if (item != null) {
                        list[playingPosition] = item.copy(isPlaying = false)
                        adapter.submitList(list)
                        playingPosition = resetPosition
                    }
                }
            }
            else -> with(fragment as PreviewFragment) {
                // The play icon is reset only when o0 is non-null; otherwise completion has no
                // visible effect here.
                if (o0 != null) {
                    isMusicPlaying = false
                    (binding.musicControls.playButton as ImageButton).setImageResource(R.drawable.ic_play_miss_music)
                }
            }
        }
    }
}
