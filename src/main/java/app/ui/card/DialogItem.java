/*
 * Base dialog description whose getters all return null by default, so each subclass overrides
 * only the title, texts, content and confirm action it needs. Dismissal is allowed unless
 * isDismissible is overridden.
 */
package app.ui.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.o_2;

import u2.b_2;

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

    public b_2 getIcon(o_2 composer) {
        composer.b0(1050703051);
        composer.q(false);
        return null;
    }

    public String getDescription(o_2 composer) {
        composer.b0(711330421);
        composer.q(false);
        return null;
    }

    public Integer getTitleRes() {
        return null;
    }

    public boolean isDismissible() {
        return true;
    }
}
