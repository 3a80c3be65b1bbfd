/*
 * Function0 that runs the wrapped action only when the enabled flag fixed at construction is true,
 * and returns Unit either way. Both kind branches behave identically.
 */
package app.ui.components;

import kotlin.Unit;

public final class ActionWrapper implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 action;

    public ActionWrapper(boolean enabled, int kind, kotlin.jvm.functions.Function0 action) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // enabled cannot change later; a different flag needs a new wrapper.
                if (enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
