/*
 * Wraps an EventCallback. On the first call it passes target.z the name and the wrapper itself,
 * and only after that forwards the arguments to the wrapped callback.
 */
package event.bus;

import androidx.lifecycle.v_2;

public final class EventSubscription implements EventCallback {
    public final EventCallback next;
    public final String name;
    public final v_2 target;

    public EventSubscription(v_2 target, String name, EventCallback next) {
        this.target = target;
        this.name = name;
        this.next = next;
    }

    // Unregisters itself before forwarding, so the callback runs only once.
    @Override
    public final void call(Object... args) {
        this.target.z(this.name, this);
        this.next.call(args);
    }
}
