/*
 * Bottom-sheet callback that links the dialog window's dim to the sheet's slide offset. When the
 * sheet reports state 5, it clears the dim and dismisses the compare-plans fragment.
 */
package app.compare;

import android.view.View;
import android.view.Window;

import com.lanrovo.paywall.ui.bottomsheet.ComparePlansBottomSheetFragment;

import sheet.CancelableDialog;
import sheet.SheetCallback;

public final class BottomSheetDimListener extends SheetCallback {
    public final CancelableDialog activity;
    public final ComparePlansBottomSheetFragment fragment;

    public BottomSheetDimListener(CancelableDialog cancelableDialog, ComparePlansBottomSheetFragment comparePlansBottomSheetFragment) {
        this.activity = cancelableDialog;
        this.fragment = comparePlansBottomSheetFragment;
    }

    @Override // sheet.SheetCallback
    public final void onStateChanged(View view, int i) {
        // Only state 5 acts. The dim is cleared before dismiss is called, and a window-less dialog
        // skips straight to the dismiss.
        if (i == 5) {
            Window window = this.activity.getWindow();
            if (window != null) {
                window.setDimAmount(0.0f);
            }
            this.fragment.dismiss();
        }
    }

    @Override // sheet.SheetCallback
    public final void onSlide(View view, float f) {
        // maps the slide offset from -1..1 to a dim amount of 0..0.5
        float f2 = 0.5f * ((f + 1.0f) / 2.0f);
        Window window = this.activity.getWindow();
        if (window != null) {
            window.setDimAmount(f2);
        }
    }
}
