package waveform

import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import itembinding.MusicItemBinding
import itembinding.VoiceoverItemBinding
import tracks.TrackItem

/**
 * A track's waveform read (kind): it is kept in the editor's cache by the file's path and drawn, 2 a
 * music track's whole, 3 a voice-over's part that its trim keeps.
 */
class WaveformCallback(
    private val fragment: NewMusicFragment,
    private val item: TrackItem,
    private val binding: Any,
    private val kind: Int,
) : (List<Float>) -> Unit {
    override fun invoke(wave: List<Float>) {
        item.file.uri.path?.let { fragment.projectStore.putEntries(it, ArrayList(wave)) }
        if (kind == 2) {
            (binding as MusicItemBinding).waveView.setData(wave)
        } else {
            (binding as VoiceoverItemBinding).waveView.setData(fragment.sliceTrackWave(item.file, wave))
        }
    }
}
