/*
 * Callback that, whatever its kind, replaces the owning intro editor view model's mutableSelection
 * value with a new FlaggedValue wrapping the shared TransitionBinding instance. It then returns
 * Unit.INSTANCE as its result.
 */
package app.actions;

import app.network2.FlaggedValue;

import app.functions.ActionCallback;

import app.lang.Unit;

public final class EventInvoker implements ActionCallback {
    public final int kind;
    public final IntroEditorViewModel owner;

    public EventInvoker(IntroEditorViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.mutableSelection.setValue(new FlaggedValue(TransitionBinding.INSTANCE));
                break;
            default:
                this.owner.mutableSelection.setValue(new FlaggedValue(TransitionBinding.INSTANCE));
                break;
        }
        return Unit.INSTANCE;
    }
}
