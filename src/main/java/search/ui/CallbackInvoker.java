/*
 * Zero-argument wrapper that passes the captured text to a one-argument callback and returns Unit.
 */
package search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final String text;

    public CallbackInvoker(Function1 callback, String text, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public Object invoke() {
        // Kinds 2, 1 and every other value all call the callback with the same text, so the kind
        // does not change what happens.
        switch (kind) {
            case 2:
                callback.invoke(text);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(text);
                return Unit.INSTANCE;
            default:
                callback.invoke(text);
                return Unit.INSTANCE;
        }
    }
}
