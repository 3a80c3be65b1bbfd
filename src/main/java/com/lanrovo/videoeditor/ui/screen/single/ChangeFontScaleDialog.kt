/*
 * Bottom sheet that lets the user step a font scale percentage between 50 and 200 with minus and
 * plus buttons, mirrored on a slider and a label and tinted by range. The start value and area id
 * come from the arguments. Done passes the percentage and area id to the view model of the
 * ScreenEditFragment two levels up, then dismisses.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrovo.jalvomex.R
import app.binding2.FontScaleSliderListener
import databinding.DialogChangeFontScaleBinding
import dialogs.CancelableDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt
import timber.log.Timber

class ChangeFontScaleDialog : BottomSheetDialogFragment() {


    lateinit var binding: DialogChangeFontScaleBinding
    /**
     * Precondition: the parent of this dialog's parent must be a ScreenEditFragment, or the cast
     * throws on first use.
     */
    private val viewModelLazy by lazy { (requireParentFragment().requireParentFragment() as ScreenEditFragment).viewModel }
    var sliderPercentage: Int = 0
    private var areaId: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CancelableDialog(requireContext(), R.style.CustomBottomSheetDialog)
    }

    fun updateSliderColor() {
        Timber.d("sliderPercentage $sliderPercentage")
        // Ranges are checked in order, so 65 matches red before orange; a value outside 50..200
        // leaves the tint unchanged.
        when (sliderPercentage) {
            in 50..65 -> setThumbColor(R.color.range_slider_red)
            in 65..79 -> setThumbColor(R.color.range_slider_orange)
            in 80..120 -> setThumbColor(R.color.range_slider_blue)
            in 121..165 -> setThumbColor(R.color.range_slider_orange)
            in 166..200 -> setThumbColor(R.color.range_slider_red)
        }
    }

    val lowSlope = 6.6f
    val midSlope = 15f
    val highSlope = 2.5f


    val lowerBound = 50
    val midStart = 80
    val midEnd = 120
    private val upperBound = 200

    private fun updateSlider() {
        val percentage = sliderPercentage.toFloat()
        // Maps the percentage onto a 0..1000 slider in three linear pieces: 50 gives 0, 79 gives
        // 191, 80 gives 200, 120 gives 800, 121 gives 802.5, which rounds to 803, and 200 gives
        // 1000.
        binding.slider.value = when {
            percentage < midStart.toFloat() -> lowSlope * (sliderPercentage - lowerBound)
            percentage in midStart.toFloat()..midEnd.toFloat() -> upperBound + midSlope * (sliderPercentage.toFloat() - midStart.toFloat())
            else -> 8 * 100 + highSlope * (sliderPercentage.toFloat() - midEnd.toFloat())
        }.roundToInt().toFloat()
        binding.fontScaleText.text = sliderPercentage.toString() + "%"
    }

    private fun changePercentage(increase: Boolean) {
        if (increase) {
            sliderPercentage++
            updateSlider()
        } else {
            sliderPercentage--
            updateSlider()
        }
        updateSliderColor()
        binding.fontScaleText.text = sliderPercentage.toString() + "%"
    }


    private fun setThumbColor(@ColorRes colorResId: Int) {
        binding.slider.thumbTintList =
            ColorStateList.valueOf(requireContext().getColor(colorResId))
        binding.fontScaleText.setTextColor(requireContext().getColor(colorResId))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChangeFontScaleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getInt gives 0 when the key is absent.
        sliderPercentage = requireArguments().getInt("extra_value")
        areaId = requireArguments().getInt("area_id")

        // These guards keep the value within 50..200 as long as the starting argument is in that
        // range.
        binding.minusBtn.setOnClickListener { if (sliderPercentage > lowerBound) changePercentage(false) }
        binding.plusBtn.setOnClickListener { if (sliderPercentage < upperBound) changePercentage(true) }

        binding.doneBtn.setOnClickListener {
            viewModelLazy.changeFontScale(sliderPercentage, areaId)
            dismiss()
        }

        updateSliderColor()

        binding.slider.addOnChangeListener(FontScaleSliderListener(this))
        updateSlider()
    }

}
