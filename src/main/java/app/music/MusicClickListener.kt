/*
 * Turns clicks on the music screen into actions on one NewMusicFragment. Each listener is built
 * with a fixed action code, and onClick branches on that code. Most branches read the selected
 * track view from the fragment and use its AudioSampler tag and view id. They then dispatch an
 * action to the fragment's view model or open a dialog, and finally hide the track menu and clear
 * the selection. Other branches start or pause the two ExoPlayers, open the sound-effect sheet or
 * add a track.
 */
package app.music

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.dialogs.DialogFactory
import app.editor.screens.TrackToggle
import app.editor.screens.VolumeChange
import app.paywall.AlertConfig
import app.util5.AppUtils2
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.music.SoundEffectDialog
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.flow.launchIn

/**
 * action never changes after construction; codes 0 to 8 have their own branches, and any other
 * value adds a voice track.
 */
class MusicClickListener(
    val fragment: NewMusicFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 ->{
                val selectedSound = fragment.selectedTrackView.get()
                if (selectedSound != null) {
                    // If the state is null or no track is selected, the volume step is skipped,
                    // but the menu is still closed below.
                    val musicState = fragment.viewModel.uiState.d() as MusicState?
                    if (musicState != null) {
                        // Only voice tracks get a volume written, and only when isSingleVoiceover
                        // is false; a tag that is not an AudioSampler makes the safe cast null, so
                        // it is skipped too.
                        if (selectedSound.tag as? AudioSampler == AudioSampler.Voice
                            && musicState.isSingleVoiceover.not()
                        ) {
                            val soundId =  selectedSound.id
                            val leftMargin = selectedSound.findViewById<View>(R.id.itemFill)
                                .layoutParams
                            // Volume is the fill's left margin divided by the bar width; for
                            // example, a 60 px margin on a 200 px bar gives 0.3. Layout params
                            // without margins count as 0.
                            val itemFillMarginLeft = (
                                    (leftMargin as? ViewGroup.MarginLayoutParams)?.leftMargin
                                        ?: 0).toDouble()
                            val newVolume = itemFillMarginLeft.div(fragment.volumeBarWidth)

                            fragment.viewModel.dispatchAction(VolumeChange(newVolume, soundId))
                        }
                    }

                }


                // Unlike the other track branches, this runs even when nothing was selected.
                fragment.clearTrackSelection()
                fragment.hideTrackMenu()
            }

            1-> {
                val selectedSound = fragment.selectedTrackView.get()
                    if (selectedSound != null) {
                        // The hard cast requires the tag to be an AudioSampler, or it throws
                        // ClassCastException.
                        when (selectedSound.tag as AudioSampler) {
                            AudioSampler.Voice->{
                                // A null state returns from onClick before the menu is hidden or
                                // the selection cleared.
                                val musicModel = fragment.viewModel.uiState.d() as MusicState? ?: return
                                // Track ids are compared after toInt with the view id; first
                                // throws NoSuchElementException if no track matches.
                                val voiceName = musicModel.soundsPlayerState.tracks.first { it.id.toInt() == selectedSound.id }.name
                                fragment.showRenameDialog(voiceName, selectedSound.id)
                            }

                            // Music tracks are not renamed, but the menu still closes and the
                            // selection is cleared.
                            AudioSampler.Music   ->{

                            }
                        }
                        fragment.hideTrackMenu()
                        fragment.clearTrackSelection()
                    }

            }

            2->{
                val selectedSound = fragment.selectedTrackView.get()
                if (selectedSound != null) {
                    when (selectedSound.tag as AudioSampler) {
                        AudioSampler.Music ->{
                            // The view id goes along with 0 for music tracks and 1 for voice
                            // tracks.
                            fragment.viewModel.dispatchAction(TrackToggle(selectedSound.id,0))
                        }

                        AudioSampler.Voice -> {
                            fragment.viewModel.dispatchAction(TrackToggle(selectedSound.id,1))

                        }
                    }
                    fragment.hideTrackMenu()
                    fragment.clearTrackSelection()

                }

                }

            3 -> {

                val selectedSound = fragment.selectedTrackView.get()

                if (selectedSound != null) {
                    // require throws IllegalArgumentException for any non-voice track; the trimmer
                    // gets the view id under "index".
                    require(selectedSound.tag as AudioSampler == AudioSampler.Voice)
                    val selectedSoundId = selectedSound.id
                    val s = SoundTrimmer()
                    s.q0(bundleOf("index" to selectedSoundId))
                    s.F0(fragment.A(), "SoundTrimmer")
                    fragment.hideTrackMenu()
                    fragment.clearTrackSelection()
                }
            }

          4->{
                  val current = fragment.viewModel.uiState.d() as MusicState?
              if (current != null) {
                  // With isEqualizer set and no user sounds, a sign-in dialog is shown instead of
                  // the add-music screen.
                  if (current.isEqualizer && current.userSoundsAvailable.not()) {
                      val context = fragment.l0()
                      val message =
                          fragment.getString(R.string.editor_alert_uploadMusic)
                      val alertConfig = fragment.alertConfigLazy.value as AlertConfig
                      DialogFactory.showSignInMediaDialog(context, message, alertConfig)
                      return
                  }

                  val currentTemplateId = AppUtils2.usedTemplateId(fragment.k0())
                  val vModel = fragment.viewModel
                  // projectId is read again from the state and is null if the state has gone null
                  // since the check above.
                  val projectId = (vModel.uiState.d() as MusicState?)?.projectId
                  val f = AddMusicFragment()
                  // Unlike the trimmer, "index" is passed as null here.
                  val bundle = bundleOf(
                      "index" to null,
                      "used_templateId_key" to currentTemplateId,
                      "my_videos_project_id_key" to projectId
                  )
                  f.q0(bundle)

                  f.F0(fragment.A(), "AddMusicFragment")
              }

          }
            5->{
                val bottomSheet = SoundEffectDialog()
                bottomSheet.F0(fragment.A(), "SoundEffectDialog")
            }
            6 -> {
                // isPlayRequested is set whenever playback is not already running, but the
                // progress job and players are started only when playbackState is 2.
                if (!fragment.isPlaying()) {
                    fragment.isPlayRequested = true
                    if (fragment.playbackState == 2) {
                        // The old job is cancelled first, so only one progress collection runs in
                        // lifecycleScope.
                        fragment.progressJob?.cancel(null)
                        fragment.progressJob = fragment.progressFlow
                            .launchIn(fragment.lifecycleScope)

                        val musicPlayer = fragment.musicExoPlayer
                        musicPlayer.a0(true)

                        val voicePlayer = fragment.voiceExoPlayer
                        voicePlayer.a0(true)

                    }
                }
                // The UI is switched to playing in every case, even when playback was already
                // running or nothing was started.
                fragment.updatePlaybackUi(true)

            }
            7 -> {
                fragment.pausePlayback()
                fragment.updatePlaybackUi(false)
            }

            // Code 8 adds a music track; every other unmatched code falls through to voice.
            8 -> {
                val tag = AudioSampler.Music
                fragment.onAddTrackClicked(tag)
            }
            else -> {
                val tag = AudioSampler.Voice
                fragment.onAddTrackClicked(tag)
            }
        }

    }
}
