/*
 * Runnable that changes a LinearLayout's visibility from a selected flag and a mode fixed at
 * construction. Because mode 0 can only reveal and any other mode can only hide, one instance
 * never does both; when its condition fails, run leaves the layout untouched.
 */
package app.paywall2;

import android.widget.LinearLayout;

import app.mediautil.l;

import com.lanrovo.paywall.ui.PremiumSubscriptionsFragment;

public final class SetVisibilityRunnable implements Runnable {
    public final int mode;
    public final boolean visible;
    public final LinearLayout layout;

    /**
     * The arguments come in the order flag, layout, mode, which differs from the order the fields
     * are declared in.
     */
    public SetVisibilityRunnable(boolean isSelected, LinearLayout layout2, int mode2) {
        this.mode = mode2;
        this.visible = isSelected;
        this.layout = layout2;
    }

    // Mode 0 only shows the layout when selected; other modes only hide it when not selected.
    @Override
    public final void run() {
        int mode2 = this.mode;
        LinearLayout layout2 = this.layout;
        boolean isSelected = this.visible;
        switch (mode2) {
            case 0:
                l[] colorsPropertyArr = PremiumSubscriptionsFragment.bindingDelegates;
                if (isSelected) {
                    // 0 is View.VISIBLE.
                    layout2.setVisibility(0);
                }
                return;
            default:
                l[] colorsPropertyArr2 = PremiumSubscriptionsFragment.bindingDelegates;
                if (!isSelected) {
                    // 4 is View.INVISIBLE, which hides the layout but keeps its space, unlike GONE
                    // which would collapse it.
                    layout2.setVisibility(4);
                }
                return;
        }
    }
}
