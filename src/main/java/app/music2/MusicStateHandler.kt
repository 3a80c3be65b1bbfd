/*
 * Reacts to values observed by the music library fragment. With kind 0 it renders a
 * MusicViewState: it submits the list, points the player at the first playing item or stops it,
 * and toggles the progress indicator. Any other kind only asks the view model to refresh.
 */
package app.music2

import androidx.media3.common.MediaItem
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import app.account2.LoadState

class MusicStateHandler(
    private val fragment: MusicLibraryFragment,
    private val kind: Int
) : (Any?) -> Unit {
    // kind 0 renders a MusicViewState, any other kind reloads after a Boolean event
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewState = value as MusicViewState
                with(fragment) {
                    val sounds = viewState.musicList
                    adapter.submitList(sounds)
                    // find returns the first item flagged as playing, so if several are flagged,
                    // only the first one's URL is loaded.
                    val sound = sounds.find { it.isPlaying }
                    val itemListener = onMusicItemClickListener

                    when {
                        sound != null && sound.isPlaying -> {
                            // The player is stopped before the new media item is set, so the
                            // previous track does not keep going into the next one.
                            player.stop()
                            val newMediaItem = MediaItem.Builder()
                                .setUri(sound.sound.url)
                                .build()
                            player.G0(newMediaItem)
                            player.b()
                            player.s0()
                            player.q0(itemListener)
                        }
                        else -> {
                            // When no item is playing, the player is stopped and the click
                            // listener is passed to J instead of q0.
                            player.stop()
                            player.J(itemListener)
                        }
                    }

                    val progressBar = binding.musicLibProgressBar
                    // Only LoadState.Loading shows the indicator; every other state hides it.
                    if (viewState.loader == LoadState.Loading) progressBar.smoothToShow()
                    else progressBar.smoothToHide()
                }
            }
            else -> fragment.viewModel.refresh()
        }
    }
}
