/*
 * Forwards start, stop and destroy events from an AndroidX lifecycle to a set of
 * LifecycleListeners. Each dispatch iterates a snapshot from Util.snapshot, so a listener can add
 * or remove listeners during its callback without breaking the loop. Listeners are held in a
 * HashSet, so adding the same one twice stores it once.
 */
package app.lifecycle.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;

import app.lifecycle.ObservableLifecycle;
import app.util.Util;

import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleObserverSet implements LifecycleTracker, LifecycleObserver {

  public final HashSet listeners = new HashSet<>();
  public final ObservableLifecycle lifecycle;

  public LifecycleObserverSet(e0_2 lifecycle) {
    this.lifecycle = lifecycle;
    lifecycle.i(this);
  }

  @Override
  public final void add(LifecycleListener listener) {
    listeners.add(listener);
    ObservableLifecycle lifecycle = this.lifecycle;
    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
      listener.onDestroy();
    } else if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
      listener.onStart();
    } else {
      listener.onStop();
    }
  }

  @Override
  public final void remove(LifecycleListener listener) {
    listeners.remove(listener);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy(c0_2 owner) {
    Iterator iterator = Util.snapshot(listeners).iterator();

    while (iterator.hasNext()) {
      ((LifecycleListener) iterator.next()).onDestroy();
    }

    owner.u().D(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart(c0_2 owner) {
    Iterator iterator = Util.snapshot(listeners).iterator();

    while (iterator.hasNext()) {
      ((LifecycleListener) iterator.next()).onStart();
    }

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onStop(c0_2 owner) {
    Iterator iterator = Util.snapshot(listeners).iterator();

    while (iterator.hasNext()) {
      ((LifecycleListener) iterator.next()).onStop();
    }
  }
}
