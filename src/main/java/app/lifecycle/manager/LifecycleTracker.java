/*
 * Adds or removes a LifecycleListener; LifecycleObserverSet brings each added listener in step
 * immediately.
 */
package app.lifecycle.manager;

public interface LifecycleTracker {

   void add(LifecycleListener listener);

   void remove(LifecycleListener listener);
}
