/*
 * Forwards lifecycle events to the controller: ON_START activates it and ON_STOP deactivates it.
 * On ON_DESTROY the controller is destroyed and this observer is passed to the lifecycle's D
 * method, the same call close makes.
 */
package activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleBinding implements LifecycleEventObserver, AutoCloseable {

    public final NoEffect controller;
    public final androidx.lifecycle.v_2 lifecycle;

    public LifecycleBinding(NoEffect controller, MediaState connectionState, androidx.lifecycle.v_2 lifecycle) {
        this.controller = controller;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void close() {
        this.lifecycle.D(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            this.controller.setActive(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.controller.setActive(false);
        }
        // Checked apart from the start/stop chain; ON_DESTROY matches neither of those branches,
        // so only this block acts on it.
        if (event == Lifecycle.Event.ON_DESTROY) {
            NoEffect controller = this.controller;
            controller.destroy();
            this.lifecycle.D(this);
        }
    }
}
