package musicui

import androidx.media3.common.Player
import com.lanrovo.videoeditor.ui.music.NewMusicFragment

/** The Music tab's music player (kind 4): at the end the playing stops and both players go back to the start. */
class PlaybackStateCallback(private val kind: Int, private val fragment: NewMusicFragment) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState != Player.STATE_ENDED) return
        fragment.pause()
        fragment.musicExoPlayer.seekTo(0, 0L)
        fragment.voiceExoPlayer.seekTo(0, 0L)
        fragment.updatePlayhead()
    }
}
