/*
 * Callback that dismisses the dialog it holds and returns the shared unit value.
 */
package app.redwood;

import com.lanrovo.lanrovo.MainActivity;

public final class DismissAction implements ai0.a_2 {
    public final int type;
    public final j.f_2 dialog;

    public DismissAction(j.f_2 alertDialog, int type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        lh0.e0_2 unit = lh0.e0_2.a;
        j.a0_2 dialog = this.dialog;
        // Both branches do the same thing, so the type code given to the constructor does not
        // change the result; any value other than 0 goes to the default branch.
        switch (type) {
            case 0: {
                int flags = MainActivity.NO_FLAGS;
                dialog.dismiss();
                return unit;
            }
            default: {
                int flags = MainActivity.NO_FLAGS;
                dialog.dismiss();
                return unit;
            }
        }
    }
}
