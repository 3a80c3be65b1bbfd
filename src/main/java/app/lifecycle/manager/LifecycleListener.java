/*
 * Three callbacks that LifecycleObserverSet forwards as its lifecycle starts, stops or is
 * destroyed.
 */
package app.lifecycle.manager;

public interface LifecycleListener {

  void onStart();

  void onStop();

  void onDestroy();
}
