/*
 * Observes the project state and builds a bottom-sheet dialog for choosing a lower third's start
 * or duration as minutes plus seconds. createDurationDialog inflates the layout and checks each
 * required child in turn. It fills a DurationDialogBinding and bounds the pickers by a maximum
 * given in total seconds. It preloads them from the screen's lower-third fields and, on Done,
 * hands the chosen minutes and seconds to the caller before dismissing. updatePickers is called
 * whenever the minute value may have changed, so the seconds range matches the selected minute.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import common.viewBinding
import com.lanrovo.videoeditor.ui.ScreenEditTabFragment
import com.lanrovo.jalvomex.R
import databinding.FragmentLowerThirdSettBinding
import dialogs.CancelableDialog
import dialogbinding.DurationDialogBinding
import app.binding2.LowerThirdPickerListener
import editor.ScreenEditState as ScreenViewState
import views.ViewLookup
import kotlin.math.min

class LowerThirdFragment : ScreenEditTabFragment(R.layout.fragment_lower_third_sett) {

    val binding: FragmentLowerThirdSettBinding by viewBinding(FragmentLowerThirdSettBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Because the observer is bound to viewLifecycleOwner, bindScreenState stops receiving
        // values when the view is destroyed, even if the fragment itself lives on.
        screenViewModel.projectDataFlow.observe(viewLifecycleOwner, ::bindScreenState)
    }


    /**
     * maxValue is treated as total seconds and split into whole minutes and leftover seconds.
     * minValue only bounds the seconds picker. The title resource decides what is preloaded:
     * editor_lts_duration loads lowerThirdDuration, and any other title loads lowerThirdStart. If
     * a required child is missing, it throws a NullPointerException that names it.
     */
    fun createDurationDialog(
        @StringRes titleResId: Int,
        minValue: Int,
        maxValue: Int,
        screenModel: ScreenViewState,
        callback: Function2<Int, Int, Unit>
    ): CancelableDialog {
        val dialog = CancelableDialog(requireContext(), R.style.BottomSheetDialog_InputField)
        val inflater = LayoutInflater.from(requireContext())
        var currentDuration = 0
        val view = inflater.inflate(R.layout.dialog_lower_third, null, false)
        // missingViewId is advanced to the id about to be looked up at each nesting level, so when
        // any lookup returns null, the code after the nested ifs reports exactly the view that was
        // absent.
        var missingViewId = R.id.dialogDoneBtn
        val dialogDoneBtn = ViewLookup.findChildViewById<TextView>(view, R.id.dialogDoneBtn)
        if (dialogDoneBtn != null) {
            missingViewId = R.id.dialogTitle
            val dialogTitle = ViewLookup.findChildViewById<TextView>(view, R.id.dialogTitle)
            if (dialogTitle != null) {
                missingViewId = R.id.minLabel
                // minLabel and secLabel are only checked for presence; neither is passed into the
                // binding or used afterwards.
                if (ViewLookup.findChildViewById<TextView>(view, R.id.minLabel) != null) {
                    missingViewId = R.id.minute_picker
                    val minutePicker = ViewLookup.findChildViewById<NumberPicker>(view, R.id.minute_picker)
                    if (minutePicker != null) {
                        missingViewId = R.id.secLabel
                        if (ViewLookup.findChildViewById<TextView>(view, R.id.secLabel) != null) {
                            missingViewId = R.id.second_picker
                            val secondPicker = ViewLookup.findChildViewById<NumberPicker>(view, R.id.second_picker)
                            if (secondPicker != null) {
                                // The cast assumes that the root of dialog_lower_third is a
                                // ConstraintLayout.
                                val root = view as ConstraintLayout
                                val dialogContent = DurationDialogBinding(
                                    root,
                                    dialogDoneBtn,
                                    dialogTitle,
                                    minutePicker,
                                    secondPicker
                                )
                                dialog.setContentView(root)

                                dialogTitle.setText(titleResId)

                                secondPicker.minValue = min(minValue, 59)
                                secondPicker.maxValue = min(maxValue, 59)

                                // Example: maxValue 125 gives maxMinutes 2 and maxSeconds 5.
                                val maxMinutes = maxValue / 60
                                val maxSeconds = maxValue % 60
                                updatePickers(dialogContent, maxMinutes, maxSeconds)

                                // A missing start or duration counts as 0, so the pickers open at
                                // 0:00 in that case.
                                val currentStart = screenModel.screen.lowerThirdStart ?: 0
                                screenModel.screen.lowerThirdDuration?.let {
                                    currentDuration = it
                                }

                                if (titleResId == R.string.editor_lts_duration) {
                                    // Example: a duration of 75 seconds shows minute 1 and second
                                    // 15.
                                    minutePicker.value = currentDuration / 60
                                    secondPicker.value = currentDuration % 60
                                } else {
                                    minutePicker.value = currentStart / 60
                                    secondPicker.value = currentStart % 60
                                }
                                // This runs again because the seconds cap depends on the minute
                                // value just set. With maxValue 125 and a preset minute of 2, the
                                // seconds range becomes 0–5, and NumberPicker clamps a larger
                                // current second down to 5.
                                updatePickers(dialogContent, maxMinutes, maxSeconds)

                                // Both picker listeners get the same limits and the same binding;
                                // the last argument is the only difference between them.
                                secondPicker.setOnValueChangedListener(
                                    LowerThirdPickerListener(dialogContent, maxMinutes, maxSeconds, 0)
                                )

                                minutePicker.setOnValueChangedListener(
                                    LowerThirdPickerListener(dialogContent, maxMinutes, maxSeconds, 1)
                                )

                                // The callback receives minutes and seconds separately; turning
                                // them into a single number of seconds is left to the caller.
                                dialogDoneBtn.setOnClickListener {
                                    callback(minutePicker.value, secondPicker.value)
                                    dialog.dismiss()
                                }

                                return dialog
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the nested lookups fails; getResourceName turns the
        // numeric id into a readable name for the message.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }


    companion object {

        // caps the seconds picker when the last possible minute is selected
        @JvmStatic fun updatePickers(
            binding: DurationDialogBinding,
            maxMinutes: Int,
            maxSeconds: Int
        ) {
            with(binding) {
                // The minute maximum is also reset on every call. Example with maxMinutes 2 and
                // maxSeconds 5: at minute 1 the seconds run 0–59, and at minute 2 they run 0–5.
                if (minutePicker.value == maxMinutes) {
                    secondPicker.maxValue = maxSeconds
                } else {
                    secondPicker.maxValue = 59
                }
                minutePicker.maxValue = maxMinutes
            }
        }
    }
}
