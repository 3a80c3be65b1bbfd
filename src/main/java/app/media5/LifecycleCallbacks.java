/*
 * Callbacks for start, stop and destroy events, each given an untyped object.
 */
package app.media5;

public interface LifecycleCallbacks {
    void onDestroy(Object obj);

    void onStart(Object obj);

    void onStop(Object obj);
}
