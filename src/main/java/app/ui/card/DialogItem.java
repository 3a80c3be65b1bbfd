package app.ui.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import u2.b_2;
import androidx.compose.runtime.Composer;

/**
 * Base dialog description; each getter returns null unless a subclass overrides it.
 */
public abstract class DialogItem {
    public final Function0 onConfirm;

    public DialogItem(Function0 onConfirm, int mask) {
        // Bit 8 of the mask drops the confirm action
        Function0 confirm = (mask & 8) != 0 ? null : onConfirm;
        this.onConfirm = confirm;
    }

    public Integer getConfirmTextRes() {
        return null;
    }

    public Function2 getContent() {
        return null;
    }

    public Integer getDismissTextRes() {
        return null;
    }

    public Function0 getOnConfirm() {
        return this.onConfirm;
    }

    public b_2 getIcon(Composer composer) {
        // The group opened by b0 is closed by q(false) before returning, keeping the composer's
        // groups balanced.
        composer.startReplaceGroup(1050703051);
        composer.endReplaceGroup();
        return null;
    }

    public String getDescription(Composer composer) {
        composer.startReplaceGroup(711330421);
        composer.endReplaceGroup();
        return null;
    }

    public Integer getTitleRes() {
        return null;
    }

    public boolean isDismissible() {
        return true;
    }
}
