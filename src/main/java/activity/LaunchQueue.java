/*
 * Holds a LifecycleRegistryOwner scope together with a list of pending items that starts empty.
 */
package activity;

import java.util.ArrayList;

import lifecycles.LifecycleRegistryOwner;

public final class LaunchQueue {
    public final LifecycleRegistryOwner scope;

    public final ArrayList pending;

    public LaunchQueue(LifecycleRegistryOwner scope2) {
        scope = scope2;
        pending = new ArrayList();
    }
}
