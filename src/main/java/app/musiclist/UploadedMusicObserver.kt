/*
 * Receives values for an UploadedMusicFragment and, depending on dispatchId, applies each one to
 * the screen: a delete response, a playing-state reset, an AddVoiceoverViewState list, or a
 * ProjectStatus that drives the progress bar. value arrives as Any?, so each branch casts it to
 * the type its id expects. Every branch returns Unit.
 */
package app.musiclist

import androidx.core.view.isVisible
import app.callbacks.ValueCallback
import app.dialogs.Dialogs
import app.network2.ProjectStatus
import com.lanrovo.videoeditor.data.models.DeleteSoundsResponse
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.jalvomex.R

class UploadedMusicObserver(
    val fragment: UploadedMusicFragment,
    val dispatchId: Int,
) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        when (dispatchId) {
            0 -> {
                val fragment = fragment
                fragment.run {
                    val response = (value as DeleteSoundsResponse?)

                    // Only a response with a non-empty projectIds list shows the error dialog. A
                    // null response or an empty list changes nothing, and this is the only place
                    // the branch hides the progress bar.
                    if (response?.projectIds.isNullOrEmpty().not()) {
                        Dialogs.showErrorDialog(
                            activity = requireActivity(),
                            message = getString(R.string.editor_music_cannotDeleteSound)
                        )
                        binding.uploadedMusicProgressBar.smoothToHide()
                    }
                }
                return (Unit)
            }

            1 -> {
                fragment.clearPlayingState()
                return (Unit)
            }

            2 -> {
                val fragment = fragment
                fragment.run {
                    // Keeps only items whose voiceOver is exactly false. The empty view is shown
                    // when nothing remains after filtering.
                    val voiceoversToDisplay = (value as AddVoiceoverViewState).musicList
                        .filter { it.sound.voiceOver == false }
                    binding.emptyView.isVisible = voiceoversToDisplay.isEmpty()
                    adapter.submitList(
                        voiceoversToDisplay,
                        UploadedMusicSubmitCallback(fragment, 1)
                    )
                }
                return (Unit)
            }

            else -> {
                // Any status other than Loading, including null, hides the bar.
                val states = value as ProjectStatus?
                if (states == ProjectStatus.Loading) {
                    fragment.binding.uploadedMusicProgressBar.smoothToShow()
                } else {
                    fragment.binding.uploadedMusicProgressBar.smoothToHide()
                }
                return (Unit)
            }
        }
    }
}
