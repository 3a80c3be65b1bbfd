/*
 * Edits brightness, contrast and saturation with three seek bars and reports user changes through
 * optional callbacks. Each bar runs from 0 to 25, with 10 as the neutral position. Progress
 * divided by ten is the factor sent out, and the label shows that factor minus one. Starting
 * positions can come from the Area passed in the arguments.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.c_2
import ui.binding.FragmentCropColorsBinding
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.jalvomex.R

class CropColorsFragment : Fragment(R.layout.fragment_crop_colors),
    SeekBar.OnSeekBarChangeListener {

    private val defaultProgress = 10
    private val maxProgress = 25
    /**
     * Invoked only for user drags, with the new factor; when null, the change only updates the
     * label.
     */
    var brightnessListener: ((Double?) -> Unit)? = null
    var contrastListener: ((Double?) -> Unit)? = null
    var saturationListener: ((Double?) -> Unit)? = null

    private val binding: FragmentCropColorsBinding by c_2.v(this, FragmentCropColorsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.brightnessSeekBar.max = maxProgress
        binding.brightnessSeekBar.progress = defaultProgress
        binding.contrastSeekBar.max = maxProgress
        binding.contrastSeekBar.progress = defaultProgress
        binding.saturationSeekBar.max = maxProgress
        binding.saturationSeekBar.progress = defaultProgress
        binding.brightnessSeekBar.setOnSeekBarChangeListener(this)
        binding.contrastSeekBar.setOnSeekBarChangeListener(this)
        binding.saturationSeekBar.setOnSeekBarChangeListener(this)
        // When arguments exist they must hold the area key, or the !! throws. Stored values are
        // multiplied by ten and truncated, so 1.25 becomes progress 12.
        if (arguments != null) {
            val area = requireArguments().getParcelable<Area>("area_data_key")!!
            val filters = area.X
            if (filters != null) {
                binding.brightnessSeekBar.progress = (filters.g * 10).toInt()
                binding.contrastSeekBar.progress = (filters.r * 10).toInt()
                binding.saturationSeekBar.progress = (filters.y * 10).toInt()
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar?.id == R.id.brightnessSeekBar) {
            // round(progress * 10) / 100 equals progress / 10, so 25 gives 2.5 and 0 gives 0.0.
            val value = Math.round((progress) * 10.0) / 100.0
            // Programmatic changes still refresh the label but skip the callback.
            if (fromUser) {
                brightnessListener?.invoke(value)
            }
            setValueText(value, binding.brightnessText)

        }
        if (seekBar?.id == R.id.contrastSeekBar) {
            val value = Math.round((progress) * 10.0) / 100.0
            if (fromUser) {
                contrastListener?.invoke(value)
            }
            setValueText(value, binding.contrastText)
        }
        if (seekBar?.id == R.id.saturationSeekBar) {
            val value = Math.round((progress) * 10.0) / 100.0
            if (fromUser) {
                saturationListener?.invoke(value)
            }

            setValueText(value, binding.saturationText)
        }
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {
    }

    override fun onStopTrackingTouch(p0: SeekBar?) {
    }

    private fun setValueText(value: Double, textView: TextView) {
        // Shows the offset from neutral to one decimal: factor 1.0 shows 0.0, 2.5 shows 1.5, and
        // 0.0 shows -1.0.
        val valueStr = (Math.round((value - 1) * 10.0) / 10.0f).toString()
        textView.text = valueStr
    }

}
