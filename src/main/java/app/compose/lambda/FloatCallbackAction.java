/*
 * A zero-argument action that boxes the stored float, passes it to the stored one-argument
 * callback and returns Unit. It lets a fixed value be bound to a click handler ahead of time.
 */
package app.compose.lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FloatCallbackAction implements Function0 {
    public final Function1 callback;
    public final float value;

    public FloatCallbackAction(Function1 callback, float value) {
        this.callback = callback;
        this.value = value;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        Float boxFloat = Float.valueOf(this.value);
        this.callback.invoke(boxFloat);
        return Unit.INSTANCE;
    }
}
