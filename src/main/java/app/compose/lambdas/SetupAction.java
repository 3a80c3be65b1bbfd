package app.compose.lambdas;

import app.callbacks.ActionCallback;
import app.callbacks.ValueCallback;
import app.core.Unit;
import app.model.TemplateModel;

public final class SetupAction implements ActionCallback {
    public final int kind;

    public final ValueCallback callback;

    public final TemplateModel argument;

    public SetupAction(ValueCallback callback, TemplateModel argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    /**
     * Both kinds invoke the callback with the stored argument, so kind does not change what
     * happens; the result is always Unit.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(this.argument);
                break;
            default:
                callback.invoke(this.argument);
                break;
        }
        return Unit.INSTANCE;
    }

}
