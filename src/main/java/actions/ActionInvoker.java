/*
 * Wraps a callback and a VideoItem so that a later zero-argument call hands that item to the
 * callback and returns Unit.INSTANCE.
 */
package actions;

import ai.generation.VideoItem;

import runtime.Unit;

import functions.Callback;
import functions.Function0;

public final class ActionInvoker implements Function0 {
    public final Callback receiver;
    public final int kind;
    public final VideoItem argument;

    public ActionInvoker(Callback callback, VideoItem videoItem, int i) {
        this.kind = i;
        this.receiver = callback;
        this.argument = videoItem;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Every branch makes the same call with the same argument, so kind values 0 to 3 and any
        // value outside that range all behave the same way.
        switch (this.kind) {
            case 0:
                this.receiver.invoke(this.argument);
                break;
            case 1:
                this.receiver.invoke(this.argument);
                break;
            case 2:
                this.receiver.invoke(this.argument);
                break;
            case 3:
                this.receiver.invoke(this.argument);
                break;
            default:
                this.receiver.invoke(this.argument);
                break;
        }
        return Unit.INSTANCE;
    }
}
