/*
 * Callback that builds an object on invoke: kind 0 creates a StateRecord and registers it with the
 * owner's registry before returning it, and any other kind returns a new BackPressedDispatcher
 * wrapping a TaskRunnable for the owner.
 */
package app.backpress;

import app.callbacks.ActionCallback;
import app.state.StateRecord;
import app.task.TaskRunnable;

public final class LazyFactory implements ActionCallback {
    public final int kind;

    public final ModelContainer owner;

    public LazyFactory(ModelContainer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                StateRecord record = new StateRecord();
                owner.getRegistry().register(record);
                return record;
            default:
                return new BackPressedDispatcher(new TaskRunnable(12, owner));
        }
    }
}
