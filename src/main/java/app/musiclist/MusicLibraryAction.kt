/*
 * Handles music library fragment callbacks chosen by kind. Kind 0 takes a MusicViewState, submits
 * its list to the adapter, and syncs the fragment's player with the first playing item. It then
 * shows or hides the progress bar by loader status. Any other kind casts its argument to Boolean,
 * does not use the value, and reloads the view model.
 */
package app.musiclist

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.network2.ProjectStatus
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment

class MusicLibraryAction(private val fragment: MusicLibraryFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Throws ClassCastException if kind 0 receives anything other than a
                // MusicViewState.
                val state = p1 as MusicViewState

                val musicList = state.musicList
                fragment.adapter.submitList(musicList)

                val playingMusicItem = musicList.firstOrNull { item ->
                    item.isPlaying
                }
                val listener = fragment.playerListener
                // Playback of the first playing item starts from its path when it is not already loaded.
                // When nothing is playing, the player stops and the listener is detached.
                if (playingMusicItem != null && playingMusicItem.isPlaying) {
                    val sound = playingMusicItem.soundsData

                    val mediaItem = MediaItem.Builder().setUri(sound.path).build()

                    // Playback restarts only when the URI differs or the player is idle, so
                    // repeated states for the same track don't reset it.
                    if (fragment.player.currentMediaItem?.localConfiguration?.uri != mediaItem.localConfiguration?.uri ||
                        fragment.player.playbackState == Player.STATE_IDLE
                    ) {
                        fragment.player.stop()
                        fragment.player.setMediaItem(mediaItem)
                        fragment.player.prepare()
                        fragment.player.play()
                    }
                    // Removing the listener before adding it keeps it registered only once across
                    // repeated states.
                    fragment.player.removeListener(listener)
                    fragment.player.addListener(listener)
                } else {
                    fragment.player.stop()
                    fragment.player.removeListener(listener)
                }

                val indicator = fragment.binding.musicLibProgressBar
                when (state.loader) {
                    ProjectStatus.Loading -> indicator.smoothToShow()
                    else -> indicator.smoothToHide()
                }
            }
            else -> run {
                // The cast throws for a non-Boolean argument, and the value itself is unused.
                p1 as Boolean
                fragment.musicViewModel.reload()
                Unit
            }
        }
    }
}
