/*
 * Adds lifecycle listeners to, or removes them from, some owner.
 */
package app.glide.manager;

public interface LifecycleListenerRegistry {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
