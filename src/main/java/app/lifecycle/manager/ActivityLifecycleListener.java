/*
 * Marker subtype of LifecycleListener that adds no methods of its own.
 */
package app.lifecycle.manager;

public interface ActivityLifecycleListener extends LifecycleListener {
}
