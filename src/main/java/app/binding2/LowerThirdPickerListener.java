package app.binding2;

import android.widget.NumberPicker;

import dialogbinding.DurationDialogBinding;
import com.lanrovo.videoeditor.ui.screen.single.LowerThirdFragment;

/**
 * Value-change listener for the lower-third pickers; both $r8$classId branches run identical code.
 */
public final class LowerThirdPickerListener implements NumberPicker.OnValueChangeListener {
    public final int $r8$classId;
    public final DurationDialogBinding f$0;
    public final int f$1;
    public final int f$2;

    public LowerThirdPickerListener(DurationDialogBinding pickerBinding, int i, int i2, int i3) {
        // The id is the last constructor argument; i and i2 become f$1 and f$2.
        this.$r8$classId = i3;
        this.f$0 = pickerBinding;
        this.f$1 = i;
        this.f$2 = i2;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        int i = this.$r8$classId;
        int i2 = this.f$2;
        int i3 = this.f$1;
        DurationDialogBinding pickerBinding = this.f$0;
        switch (i) {
            case 0:
                // Every value change gives haptic feedback, then updatePickers runs again with the
                // stored f$1 and f$2.
                numberPicker.performHapticFeedback(1);
                LowerThirdFragment.updatePickers(pickerBinding, i3, i2);
                return;
            default:
                numberPicker.performHapticFeedback(1);
                LowerThirdFragment.updatePickers(pickerBinding, i3, i2);
                return;
        }
    }
}
