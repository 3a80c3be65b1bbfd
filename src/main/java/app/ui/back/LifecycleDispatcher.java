/*
 * Turns a handler off according to kind. Kind 0 sets false directly on a CallbackBackHandler's g
 * and r. Any other kind calls SuspendBackHandler.dispatchEnabled(false), which can also tear down
 * a live job.
 */
package app.ui.back;

import activity.v_2;

public final class LifecycleDispatcher {
    public final int kind;
    public final ae.e_2 handler;

    public LifecycleDispatcher(t6.d_2 owner, ae.e_2 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    public final void dispatch() {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 must be paired with a CallbackBackHandler, otherwise this cast throws
                    // ClassCastException.
                    ae.e_2 callbackHandler = (CallbackBackHandler) this.handler;
                    ((v_2) callbackHandler.g).f(false);
                    ((e.a_2) callbackHandler.r).f(false);
                    return;
                }
            default:
                ((SuspendBackHandler) this.handler).dispatchEnabled(false);
                return;
        }
    }
}
