/*
 * Reacts to four kinds of values observed by the uploaded music fragment: a delete response, a
 * signal to stop playback, a list view state, and a load state. The kind value set at construction
 * decides the cast applied to the incoming value.
 */
package app.music2

import android.view.View
import com.lanrovo.videoeditor.data.models.DeleteSoundsResponse
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.jalvomex.R
import message.showMessage
import app.account2.LoadState

class UploadedMusicStateHandler(
    private val fragment: UploadedMusicFragment,
    private val kind: Int
) : (Any?) -> Unit {
    // kind selects which observed value this instance handles
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null response or an empty failedSounds does nothing. The error message and the
                // hiding of the progress bar happen only when some sounds failed to delete.
                val response = value as DeleteSoundsResponse?
                if (!response?.failedSounds.isNullOrEmpty()) {
                    val activity = fragment.j0()
                    val text = fragment.getString(R.string.editor_music_cannotDeleteSound)
                    showMessage(activity, text)
                    fragment.binding.uploadedMusicProgressBar.smoothToHide()
                }
            }
            // The value is ignored; any emission stops playback.
            1 -> fragment.stopPlayback()
            2 -> {
                val viewState = value as UploadMusicListViewState
                with(fragment) {
                    val soundItems = viewState.musicList
                    // Only items whose isDeleted is exactly false are kept.
                    val soundList = soundItems.filter { it.sound.isDeleted == false }
                    // An empty filtered list shows the no_uploaded_music placeholder in place of
                    // the list.
                    binding.noUploadedMusic.visibility = if (soundList.isNotEmpty()) View.GONE else View.VISIBLE
                    // The SeekBarUpdater of kind 1 runs as the commit callback, after the diff has
                    // been applied to the adapter.
                    adapter.submitList(soundList, SeekBarUpdater(fragment, 1))
                }
            }
            else -> {
                val loadState = value as LoadState
                val progressBar = fragment.binding.uploadedMusicProgressBar
                // Only LoadState.Loading shows the progress bar; every other state hides it.
                if (loadState == LoadState.Loading) progressBar.smoothToShow()
                else progressBar.smoothToHide()
            }
        }
    }
}
