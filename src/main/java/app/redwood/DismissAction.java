package app.redwood;

import com.lanrovo.lanrovo.MainActivity;

/**
 * Dialog dismiss callback.
 */
public final class DismissAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final j.f_2 dialog;

    public DismissAction(j.f_2 alertDialog, int type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        j.a0_2 dialog = this.dialog;
        // Every type value takes the same path: dismiss the dialog, then return unit.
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
