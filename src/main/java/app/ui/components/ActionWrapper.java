package app.ui.components;

import fj0.f0_2;

public final class ActionWrapper implements uj0.a_2 {
    public final int kind;
    public final boolean enabled;
    public final uj0.a_2 action;

    /**
     * Argument order is enabled, kind, action, which differs from field order.
     */
    public ActionWrapper(boolean enabled, int kind, uj0.a_2 action) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
    }

    /**
     * Both kinds behave the same: action runs only when enabled, and f0_2.a is always returned.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (enabled) {
                    action.invoke();
                }
                return f0_2.a;
            default:
                if (enabled) {
                    action.invoke();
                }
                return f0_2.a;
        }
    }
}
