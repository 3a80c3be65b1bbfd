package app.binding2;

import android.view.HapticFeedbackConstants;
import android.widget.NumberPicker;

import dialogbinding.DurationDialogBinding;
import com.lanrovo.videoeditor.ui.screen.single.LowerThirdFragment;

/**
 * Value-change listener for the lower-third pickers; both variant branches run identical code.
 */
public final class LowerThirdPickerListener implements NumberPicker.OnValueChangeListener {
    public final int variant;
    public final DurationDialogBinding binding;
    public final int maxMinutes;
    public final int maxSeconds;

    public LowerThirdPickerListener(DurationDialogBinding pickerBinding, int maxMinutes, int maxSeconds, int variant) {
        // The variant is the last constructor argument.
        this.variant = variant;
        this.binding = pickerBinding;
        this.maxMinutes = maxMinutes;
        this.maxSeconds = maxSeconds;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        int variant = this.variant;
        int maxSeconds = this.maxSeconds;
        int maxMinutes = this.maxMinutes;
        DurationDialogBinding pickerBinding = this.binding;
        switch (variant) {
            case 0:
                // Every value change gives haptic feedback, then updatePickers runs again with the
                // stored maxMinutes and maxSeconds.
                numberPicker.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                LowerThirdFragment.updatePickers(pickerBinding, maxMinutes, maxSeconds);
                return;
            default:
                numberPicker.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                LowerThirdFragment.updatePickers(pickerBinding, maxMinutes, maxSeconds);
                return;
        }
    }
}
