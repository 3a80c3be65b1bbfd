/*
 * Describes the sign-out confirmation dialog with a fixed title, confirm text and cancel text,
 * whose equality and hash rest entirely on the confirm coordinator.
 */
package app.ui.card;

import com.lanrovo.jalvomex.R;

import kotlin.jvm.functions.Function0;

import settings.ScreenTransitionCoordinator;

public final class SignOutDialogItem extends DialogItem {
    public final ScreenTransitionCoordinator onConfirm;

    public SignOutDialogItem(ScreenTransitionCoordinator onConfirm) {
        // Mask 23 has the 8 bit clear (23 & 8 = 0), so the base class also keeps the coordinator
        // as its confirm action.
        super(onConfirm, 23);
        this.onConfirm = onConfirm;
    }

    @Override
    public final Integer getConfirmTextRes() {
        return R.string.settings_signOut;
    }

    @Override
    public final Integer getDismissTextRes() {
        return R.string.general_cancel;
    }

    @Override
    public final Function0 getOnConfirm() {
        return onConfirm;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two items are equal only when their coordinators are equal, and hashCode uses that same
        // coordinator, keeping the two consistent.
        return (other instanceof SignOutDialogItem) && getOnConfirm().equals(((SignOutDialogItem) other).getOnConfirm());
    }

    @Override
    public final Integer getTitleRes() {
        return R.string.settings_signOutConfirmation;
    }

    @Override
    public final int hashCode() {
        return getOnConfirm().hashCode();
    }

    @Override
    public final String toString() {
        return "SingOutDialog(onConfirm=" + getOnConfirm() + ")";
    }
}
