/*
 * Lifecycle observer that keeps one NavBackStackEntry in a shared list. It adds the entry on
 * ON_START, or on any event when shouldAddOnCreate is set, and removes it on ON_STOP. The contains
 * checks stop the entry from being added twice.
 */
package app.navigation4;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.List;
import androidx.navigation.NavBackStackEntry;

/** Keeps the entry in the list while its lifecycle is started. */
public final class EntryVisibilityObserver implements LifecycleEventObserver {

    public final boolean shouldAddOnCreate;
    public final List backStack;
    public final NavBackStackEntry entry;

    public EntryVisibilityObserver(boolean shouldAddOnCreate, List backStack, NavBackStackEntry entry) {
        this.shouldAddOnCreate = shouldAddOnCreate;
        this.backStack = backStack;
        this.entry = entry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // When shouldAddOnCreate is true this runs on every event, so any later event, such as
        // ON_DESTROY after ON_STOP, puts the entry back.
        if (shouldAddOnCreate && !backStack.contains(entry)) {
            backStack.add(entry);
        }
        if (event == Lifecycle.Event.ON_START && !backStack.contains(entry)) {
            backStack.add(entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            backStack.remove(entry);
        }
    }
}
