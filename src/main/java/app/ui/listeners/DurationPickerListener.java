/*
 * Reacts to a number picker change in the lower third dialog by giving haptic feedback and asking
 * LowerThirdFragment.clampPickers to adjust the binding's pickers with the two values captured at
 * construction. Every mode takes the same path.
 */
package app.ui.listeners;

import android.widget.NumberPicker;

import app.binding.DialogLowerThirdBinding;
import com.lanrovo.videoeditor.ui.screen.single.LowerThirdFragment;

public final class DurationPickerListener implements android.widget.NumberPicker.OnValueChangeListener {
    public final int mode;
    public final DialogLowerThirdBinding owner;
    public final int first;
    public final int second;

    public DurationPickerListener(DialogLowerThirdBinding owner, int first, int second, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int second = this.second;
        int first = this.first;
        DialogLowerThirdBinding owner = this.owner;
        switch(this.mode) {
            case 0:
                picker.performHapticFeedback(1);
                // oldVal and newVal are not read, because clampPickers works from the binding and
                // the fixed first and second values.
                LowerThirdFragment.clampPickers(owner, first, second);
                return;
            default:
                picker.performHapticFeedback(1);
                LowerThirdFragment.clampPickers(owner, first, second);
                return;
        }
    }
}
