/*
 * Passes androidx lifecycle events on to a set of LifecycleListeners: ON_START, ON_STOP and
 * ON_DESTROY each call the matching method on every member. It observes the registry from
 * construction, and after ON_DESTROY it removes itself as an observer, so no more events arrive.
 */
package app.glide.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import app.helpers.Util;

import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleListenerSet implements LifecycleListenerRegistry, LifecycleObserver {
    /**
     * Because this is a HashSet, adding the same listener twice keeps one entry, although
     * addListener still replays the state each time.
     */
    public final HashSet listeners = new HashSet();
    public final Lifecycle lifecycle;

    public LifecycleListenerSet(LifecycleRegistry lifecycleRegistry) {
        this.lifecycle = lifecycleRegistry;
        lifecycleRegistry.addObserver(this);
    }

    @Override // app.glide.manager.LifecycleListenerRegistry
    public void addListener(LifecycleListener listener) {
        // A listener added late is brought up to date at once. DESTROYED gives onDestroy, STARTED
        // or RESUMED give start, and INITIALIZED or CREATED give stop.
        this.listeners.add(listener);
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            listener.start();
        } else {
            listener.stop();
        }
    }

    @Override // app.glide.manager.LifecycleListenerRegistry
    public void removeListener(LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        Iterator it = Util.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
        owner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        Iterator it = Util.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        Iterator it = Util.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).stop();
        }
    }
}
