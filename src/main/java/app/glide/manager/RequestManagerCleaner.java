/*
 * Lifecycle listener that removes a lifecycle's entry from the request manager store when that
 * lifecycle is destroyed. start and stop do nothing.
 */
package app.glide.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.HashMap;

public final class RequestManagerCleaner implements LifecycleListener {
    public final Lifecycle lifecycle;
    public final RequestManagerStore retriever;

    public RequestManagerCleaner(RequestManagerStore requestManagerStore, LifecycleRegistry lifecycleRegistry) {
        this.retriever = requestManagerStore;
        this.lifecycle = lifecycleRegistry;
    }

    /**
     * Removing the entry means a later lookup for this lifecycle finds nothing, so a new manager
     * would be built rather than the old one returned.
     */
    @Override // app.glide.manager.LifecycleListener
    public void onDestroy() {
        ((HashMap) this.retriever.requestManagers).remove(this.lifecycle);
    }

    @Override // app.glide.manager.LifecycleListener
    public void start() {
    }

    @Override // app.glide.manager.LifecycleListener
    public void stop() {
    }
}
