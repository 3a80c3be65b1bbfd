/*
 * Holds a back handler and turns it off through disableTarget. Kind 0 casts the target to
 * ActionHandler and calls f(false) on its g and r objects. Any other kind calls
 * BackGestureController.setEnabled(false), which also cancels a running gesture.
 */
package app.backhandler;

import app.ui.listeners.p0_2;

public final class DisableRunner {
    public final int kind;
    public final ae.e_2 target;

    public DisableRunner(t6.e_2 scope, ae.e_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void disableTarget() {
        switch (this.kind) {
            case 0:
                ActionHandler action = (ActionHandler) target;
                ((p0_2) action.g).f(false);
                ((e.a_2) action.r).f(false);
                break;
            default:
                ((BackGestureController) target).setEnabled(false);
        }
    }
}
