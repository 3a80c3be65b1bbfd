/*
 * Callbacks a listener receives as its owner starts, stops or is destroyed.
 */
package app.glide.manager;

public interface LifecycleListener {
    void onDestroy();

    void start();

    void stop();
}
