/*
 * Links a bottom sheet's movement to its dialog's background dim. Sliding scales the dim with the
 * sheet's offset, and reaching the hidden state clears the dim and then calls y0 on the owning
 * fragment.
 */
package app.paywall2;

import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import insets.BottomSheetDialog;
import com.lanrovo.paywall.ui.bottomsheet.ComparePlansBottomSheetFragment;

public final class ComparePlansSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialog dialog;
    public final ComparePlansBottomSheetFragment fragment;

    public ComparePlansSheetCallback(BottomSheetDialog bottomSheetDialog, ComparePlansBottomSheetFragment comparePlansBottomSheetFragment) {
        this.dialog = bottomSheetDialog;
        this.fragment = comparePlansBottomSheetFragment;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View p0, float p1) {
        // Maps the slide offset (-1..1) to a dim amount of 0..0.5
        float f = ((p1 + 1.0F) / 2.0F) * 0.5F;
        // For example, an offset of 0 gives a dim of 0.25 and an offset of 1 gives 0.5.
        Window window = this.dialog.getWindow();
        // getWindow may return null, and the dim update is then skipped rather than failing.
        if (window == null) {
            return;
        }
        window.setDimAmount(f);
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View p0, int p1) {
        // 5 is the hidden state
        if (p1 == 5) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setDimAmount(0.0F);
            }
            // y0 runs even when the window is null, so the fragment hears of the hide whether or
            // not the dim could be cleared.
            this.fragment.y0();
        }
    }
}
