/*
 * Zero-argument action that passes the stored TemplateModel to the stored one-argument callback
 * and returns Unit; both kinds take the same path, so kind does not change the result.
 */
package app.compose.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.model.TemplateModel;

public final class SetupAction implements Function0 {
    public final int kind;

    public final Function1 callback;

    public final TemplateModel argument;

    public SetupAction(Function1 callback, TemplateModel argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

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
        // Unit is returned whatever the callback returned.
        return Unit.INSTANCE;
    }

}
