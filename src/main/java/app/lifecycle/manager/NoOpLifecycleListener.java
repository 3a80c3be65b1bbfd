/*
 * ActivityLifecycleListener whose start, stop and destroy callbacks all do nothing.
 */
package app.lifecycle.manager;

public final class NoOpLifecycleListener implements ActivityLifecycleListener {

  @Override
  public final void onStart() {
  }

  @Override
  public final void onStop() {
  }

  @Override
  public final void onDestroy() {
  }
}
