package musicui

import com.google.android.material.slider.Slider
import dialogbinding.DialogEditVolumeBinding
import kotlin.math.roundToInt

/** The volume sheet's slider moved (kind 6): the sheet shows the value. */
class SliderChangeListener(private val kind: Int, private val binding: DialogEditVolumeBinding) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        binding.selectedVolume.text = value.roundToInt().toString()
    }
}
