/*
 * Does work only on destroy. It removes the registry entry keyed by its lifecycle, so a later
 * RequestManagerRetriever lookup for that lifecycle creates a new manager. Start and stop are
 * ignored.
 */
package app.lifecycle.manager;

import androidx.lifecycle.e0_2;

import app.lifecycle.ObservableLifecycle;
import app.registry.ManagerRegistry;

import java.util.HashMap;

public final class LifecycleRemover implements LifecycleListener {

  public final ObservableLifecycle lifecycle;
  public final ManagerRegistry requestManagers;

  public LifecycleRemover(ManagerRegistry requestManagers, e0_2 lifecycle) {
    this.requestManagers = requestManagers;
    this.lifecycle = lifecycle;
  }

  @Override
  public final void onDestroy() {
    ((HashMap) requestManagers.managers).remove(lifecycle);
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onStop() {
  }
}
