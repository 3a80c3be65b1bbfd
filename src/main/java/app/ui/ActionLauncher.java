/*
 * Runs a stored action through a Throttle when invoked and returns kotlin.Unit; mode decides
 * whether the action is passed as is or wrapped first.
 */
package app.ui;

import app.ui.press.Throttle;

public final class ActionLauncher implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Throttle throttle;
    public final kotlin.jvm.functions.Function0 action;

    public ActionLauncher(Throttle throttle, kotlin.jvm.functions.Function0 action, int mode) {
        this.mode = mode;
        this.throttle = throttle;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.throttle.throttle(this.action);
                return kotlin.Unit.INSTANCE;
            // Any mode other than 0 wraps the action in FallbackListAction with the fixed argument
            // 18 before throttling it.
            default:
                this.throttle.throttle(new FallbackListAction(this.action, 18));
                return kotlin.Unit.INSTANCE;
        }
    }
}
