package musicui

import android.view.View
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import itembinding.VoiceoverItemBinding
import java.lang.ref.WeakReference

/**
 * A voice-over tapped: it becomes the selection (its wave in the background, its trim arrows where it
 * may be removed, a scene's own), the tools show over it, and the voice tool removes the voice-over.
 */
class VoiceTrackClickListener(
    private val fragment: NewMusicFragment,
    private val canRemove: Boolean,
    private val binding: VoiceoverItemBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.clearActiveTracks()
        fragment.lastView = WeakReference(binding.root)
        binding.waveView.setInBackgroundMode(true)
        binding.arrowsLayout.visibility = if (canRemove) View.VISIBLE else View.GONE
        fragment.binding.voiceTool.setOnClickListener { fragment.onShowRemoveAllDialogSelected(TrackType.Voice) }
        fragment.positionDimView()
    }
}
