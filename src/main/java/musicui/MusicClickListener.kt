package musicui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import kotlinx.coroutines.flow.launchIn
import tracks.EmptyTrackItem

/**
 * The Music tab's taps (kind): 0 the tracks' background (the selection and its tools go), 4 an empty
 * music slot's add and 8 the music header (the music to add), 5 remove all music, 6 play, 7 pause, 9 the
 * voice-over header (a voice-over for the first empty slot).
 */
class MusicClickListener(private val fragment: NewMusicFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.clearActiveTracks()
                fragment.clearEditorChrome()
            }
            // The music to add (AddMusicFragment and its library, of another version) is not in
            // the build: nothing opens yet.
            4, 8 -> Unit
            5 -> fragment.onShowRemoveAllDialogSelected(TrackType.Music)
            6 -> {
                if (fragment.isPlaying) return
                fragment.isPlaying = true
                fragment.musicExoPlayer.playWhenReady = true
                fragment.voiceExoPlayer.playWhenReady = true
                fragment.playbackJob?.cancel()
                fragment.playbackJob = fragment.mediaFlow.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                fragment.setPlayButtons(true)
            }
            7 -> fragment.pause()
            else -> {
                val state = fragment.viewModel.soundsScreenState.value ?: return
                val slot = state.tracks.voiceovers.firstOrNull { it is EmptyTrackItem } ?: return
                fragment.openAddVoiceover(slot.duration, slot.id.toInt())
            }
        }
    }
}
