/*
 * Replays the sheet render call for a dialog item and its dismiss callback through c_2.e, taking
 * the composer from the first invoke argument and returning Unit.
 */
package app.ui.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.o_2;
import app.runtime.p_2;

public final class DialogSheetLambda implements Function2 {
    public final int kind;
    public final DialogItem item;
    public final Function0 onDismiss;

    /**
     * Only kind, item and onDismiss are kept; every replay passes p_2.H(1) whatever changed was.
     */
    public DialogSheetLambda(DialogItem item, Function0 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        o_2 composer = (o_2) obj;
        // Kind 0 and any other value reach the same call with the same arguments, so kind does not
        // change the outcome.
        switch (kind) {
            case 0:
                {
                    int changed = p_2.H(1);
                    com.facebook.imagepipeline.nativecode.c_2.e(item, onDismiss, composer, changed);
                    break;
                }
            default:
                {
                    int changed = p_2.H(1);
                    com.facebook.imagepipeline.nativecode.c_2.e(item, onDismiss, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
