/*
 * Replays composeDialog on a DialogHostState with the captured dismiss callback, taking the
 * composer from the first invoke argument.
 */
package dialog.host;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.o_2;
import app.runtime.p_2;

public final class DialogHostLambda implements Function2 {
    public final int kind;
    public final DialogHostState host;
    public final Function0 onDismiss;

    /**
     * The changed argument is not kept; every replay passes p_2.H(7).
     */
    public DialogHostLambda(DialogHostState host, Function0 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.host = host;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        o_2 composer = (o_2) obj;
        // Both kind values lead to the same composeDialog call, so kind only records which exit of
        // composeDialog created this lambda.
        switch (kind) {
            case 0:
                {
                    int changed = p_2.H(7);
                    this.host.composeDialog(this.onDismiss, composer, changed);
                    break;
                }
            default:
                {
                    int changed = p_2.H(7);
                    this.host.composeDialog(this.onDismiss, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
