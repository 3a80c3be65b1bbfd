package musicui

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import dialogs.showSignInMediaDialog
import kotlinx.coroutines.flow.launchIn
import templates.getUsedTemplateId
import tracks.EmptyTrackItem

/**
 * The Music tab's taps (kind): 0 the tracks' background (the selection and its tools go), 4 an empty
 * music slot's add and 8 the music header (the music sheet, as the tree's app.music.MusicClickListener
 * kind 4 opens it), 5 remove all music, 6 play, 7 pause, 9 the voice-over header (a voice-over for the
 * first empty slot).
 */
class MusicClickListener(private val fragment: NewMusicFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.clearActiveTracks()
                fragment.clearEditorChrome()
            }
            4, 8 -> {
                val state = fragment.viewModel.soundsScreenState.value ?: return
                // An equalizer project's music is the user's own sounds: signed out, the sign-in
                // alert instead of the music sheet.
                if (state.isEqualizer && !state.isSignedIn) {
                    showSignInMediaDialog(fragment.requireContext(), fragment.getString(R.string.editor_alert_uploadMusic), fragment.alertConfig)
                    return
                }
                // On the tab's back stack: the sheet's selection closes it with the activity's back.
                AddMusicFragment().apply {
                    arguments = bundleOf(
                        "index" to null,
                        "used_templateId_key" to getUsedTemplateId(fragment.requireActivity()),
                        "my_videos_project_id_key" to state.projectId,
                    )
                }.show(fragment.childFragmentManager.beginTransaction().addToBackStack(null), "AddMusicFragment")
            }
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
