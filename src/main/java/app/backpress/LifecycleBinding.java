/*
 * Ties an EnabledCallback to a lifecycle: ON_START and ON_STOP toggle the callback's active state,
 * and ON_DESTROY releases the callback and unregisters this observer. Closing it early unregisters
 * it without releasing the callback.
 */
package app.backpress;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.lifecycle.LifecycleRegistryOwner;

public final class LifecycleBinding implements LifecycleEventObserver, AutoCloseable {
    public final EnabledCallback host;
    public final LifecycleRegistryOwner registry;

    /**
     * The dispatcher argument is accepted but not stored; only the callback and the registry are
     * kept.
     */
    public LifecycleBinding(EnabledCallback host, BackPressedDispatcher dispatcher, LifecycleRegistryOwner registry) {
        this.host = host;
        this.registry = registry;
    }

    @Override
    public final void close() {
        registry.removeObserver(this);
    }

    // Active while started (enabled only while the callback is too); released once the lifecycle is destroyed
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.Event startEvent = Lifecycle.Event.ON_START;
        EnabledCallback host = this.host;
        if (event == startEvent) {
            host.updateActive(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            host.updateActive(false);
        }
        // Checked apart from the start/stop chain; release runs before the observer is removed.
        if (event == Lifecycle.Event.ON_DESTROY) {
            host.release();
            registry.removeObserver(this);
        }
    }

}
