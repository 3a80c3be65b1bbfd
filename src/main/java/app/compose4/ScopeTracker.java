/*
 * Holds a list of observer records and, when it is forgotten, forgets each one. Each record's
 * observer is first removed from the shared remembered set, and only then is its own onForgotten
 * called, so the set no longer holds an observer when its callback runs. Abandoning or remembering
 * the tracker does nothing.
 */
package app.compose4;

import java.util.Set;

import collection.core.MutableObjectList;

import app.runtime.ObserverRecord;
import app.runtime.RememberObserver;

public final class ScopeTracker implements RememberObserver {
    public final Set remembered;
    public final MutableObjectList pending;

    public ScopeTracker(Set set) {
        this.remembered = set;
        // Starts with room for 16 records and none in use.
        this.pending = new MutableObjectList(new ObserverRecord[16], 0);
    }

    @Override // app.runtime.RememberObserver
    public final void onAbandoned() {
    }

    @Override // app.runtime.RememberObserver
    public final void onForgotten() {
        Object[] elements = this.pending.elements;
        int size = this.pending.size;
        // Walks the backing array only up to size, since slots past it hold no records.
        for (int i = 0; i < size; i++) {
            RememberObserver observer = ((ObserverRecord) elements[i]).observer;
            this.remembered.remove(observer);
            observer.onForgotten();
        }
    }

    @Override // app.runtime.RememberObserver
    public final void onRemembered() {
    }
}
