package app.ui;

import app.ui.press.Throttle;

/**
 * Mode 0 hands the action to the throttle as it is. Every other mode wraps it in
 * FallbackListAction first. Both return the unit value.
 */
public final class ActionLauncher implements uj0.a_2 {
    public final int mode;
    public final Throttle throttle;
    public final uj0.a_2 action;

    public ActionLauncher(Throttle throttle, uj0.a_2 action, int mode) {
        this.mode = mode;
        this.throttle = throttle;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.throttle.throttle(this.action);
                return fj0.f0_2.a;
            default:
                this.throttle.throttle(new FallbackListAction(this.action, 18));
                return fj0.f0_2.a;
        }
    }
}
