package listeners

import android.app.Dialog
import android.view.View
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import itembinding.MusicItemBinding
import java.lang.ref.WeakReference
import tracks.TrackListItem

/**
 * The Music tab's taps (kind): 22 a music track (it becomes the selection, the tools show over it), 21 an
 * empty voice-over slot's add (a voice-over for that slot); with a dialog, its action and then the
 * dialog closed (the remove-all alert's remove).
 */
class ClickDispatcher private constructor(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : View.OnClickListener {

    constructor(action: () -> Unit, dialog: Dialog) : this(action, -1, dialog)

    constructor(receiver: NewMusicFragment, kind: Int, binding: MusicItemBinding) : this(receiver as Any, kind, binding)

    constructor(item: TrackListItem, kind: Int, fragment: NewMusicFragment) : this(item as Any, kind, fragment)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            22 -> {
                val fragment = first as NewMusicFragment
                val binding = second as MusicItemBinding
                fragment.clearActiveTracks()
                fragment.lastView = WeakReference(binding.root)
                binding.waveView.setInBackgroundMode(true)
                fragment.positionDimView()
            }
            21 -> {
                val item = first as TrackListItem
                (second as NewMusicFragment).openAddVoiceover(item.duration, item.id.toInt())
            }
            else -> {
                (first as () -> Unit).invoke()
                (second as Dialog).dismiss()
            }
        }
    }
}
