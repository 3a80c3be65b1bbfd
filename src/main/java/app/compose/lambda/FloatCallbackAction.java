package app.compose.lambda;

import functions.ActionCallback;
import functions.ValueCallback;

import base.Unit;

/**
 * Binds a fixed float to a callback so it can be passed where a no-argument action is expected.
 */
public final class FloatCallbackAction implements ActionCallback {
    public final ValueCallback callback;
    public final float value;

    public FloatCallbackAction(ValueCallback callback, float f) {
        this.callback = callback;
        this.value = f;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        // Each call boxes the same stored value, so repeated clicks deliver equal values.
        Float boxFloat = Float.valueOf(this.value);
        this.callback.invoke(boxFloat);
        return Unit.INSTANCE;
    }
}
