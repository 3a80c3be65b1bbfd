/*
 * Declares the one callback used to start watching a host activity.
 */
package app.glide.manager;

import app.fragment.HostActivity;

public interface ActivityRegistrar {
    void watch(HostActivity activity);
}
