/*
 * Creates one of two objects for the held view model each time it is invoked. Mode 0 builds an
 * EventInput and registers it with the model's event dispatcher before returning it. Any other
 * mode wraps the model in a BackgroundTask of kind 8 inside a MediaState.
 */
package activity;

import app.events.EventInput;
import app.tasks2.BackgroundTask;

import kotlin.jvm.functions.Function0;

public final class ComponentFactory implements Function0 {

    public final int mode;
    public final BillingViewModel component;

    public ComponentFactory(BillingViewModel component, int mode) {
        this.mode = mode;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                EventInput target = new EventInput();
                this.component.getEventDispatcher().addInput(target);
                return target;
            }
            // Every mode except 0 lands here, so modes 1 and 42 give the same kind of result.
            default:
                return new MediaState(new BackgroundTask(8, this.component));
        }
    }
}
