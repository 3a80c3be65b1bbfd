/*
 * Captures every argument of one dialog render call so the call can be replayed later with the
 * same values. Invoking it treats the first argument as the composer, ignores the second, and
 * forwards all captured fields plus an adjusted change mask to c_2.c, returning Unit.
 */
package app.ui.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.o_2;
import app.runtime.p_2;

import u2.b_2;

public final class DialogRenderLambda implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final b_2 icon;
    public final Integer title;
    public final String description;
    public final Function2 content;
    public final Integer confirmText;
    public final long accentColor;
    public final Integer dismissText;
    public final boolean $isDismissible;
    public final int $$changed;

    public DialogRenderLambda(Function0 onConfirm, Function0 onDismiss, b_2 icon, Integer title, String description,
            Function2 content, Integer confirmText, long accentColor, Integer dismissText, boolean isDismissible,
            int changed) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.content = content;
        this.confirmText = confirmText;
        this.accentColor = accentColor;
        this.dismissText = dismissText;
        this.$isDismissible = isDismissible;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // The low bit is forced on before p_2.H: a stored mask of 6 reaches H as 7, while 7 stays
        // 7. The other fields are passed in the order the constructor received them.
        int changed = p_2.H(this.$$changed | 1);
        com.facebook.imagepipeline.nativecode.c_2.c(this.onConfirm, this.onDismiss, this.icon, this.title,
                this.description, this.content, this.confirmText, this.accentColor, this.dismissText,
                this.$isDismissible, composer, changed);
        return Unit.INSTANCE;
    }
}
