package musicui

import android.view.View
import com.lanrovo.videoeditor.ui.music.NewMusicFragment

/** A row's volume tapped (kind 0 the music's, 1 the voice-over's): the volume sheet opens for it. */
class VolumeClickListener(private val fragment: NewMusicFragment, private val state: MusicState, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) =
        fragment.onShowVolumeDialogSelected(state.volume, if (kind == 0) TrackType.Music else TrackType.Voice)
}
