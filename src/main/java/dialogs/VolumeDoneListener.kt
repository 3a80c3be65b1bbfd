package dialogs

import android.app.Dialog
import android.view.View
import com.google.android.material.slider.Slider
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import dialogbinding.DialogEditVolumeBinding
import kotlin.math.roundToInt
import musicui.TrackType

/**
 * The volume sheet's done (kind 1, the Music tab's): the slider's value, rounded, becomes the volume of
 * [type] (the other kept from [volume]); the slider's listener is taken off and the sheet closed.
 */
class VolumeDoneListener(
    private val binding: DialogEditVolumeBinding,
    private val type: TrackType,
    private val fragment: NewMusicFragment,
    private val volume: Volume,
    private val changeListener: Slider.OnChangeListener,
    private val dialog: Dialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.changeVolume(type, binding.volumeSlider.value.roundToInt(), volume)
        binding.volumeSlider.removeOnChangeListener(changeListener)
        dialog.dismiss()
    }
}
