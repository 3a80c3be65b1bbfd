/*
 * Single-method contract that RequestManagerRetriever calls with each HostActivity it serves.
 */
package app.lifecycle.manager;

import app.host.HostActivity;

public interface ActivityRegistrar {

  void register(HostActivity activity);
}
