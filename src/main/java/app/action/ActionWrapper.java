/*
 * Holds one ManagedResource in a public final field of a ScopedViewModel subclass.
 */
package app.action;

import app.common.resource.ManagedResource;

import app.viewmodel.ScopedViewModel;

public final class ActionWrapper extends ScopedViewModel {
    public final ManagedResource action;

    public ActionWrapper(ManagedResource action) {
        this.action = action;
    }
}
