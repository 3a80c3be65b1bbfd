/*
 * Wires a media state into a FragmentStateHolder. The primary slot holds a DispatchingCallback of
 * kind 8 wrapping the media state, the secondary a new EventInfo, and two new empty sets fill the
 * remaining slots. The controller then enqueues itself into the holder, which it keeps.
 */
package activity;

import app.autofill.FragmentStateHolder;
import app.callback.DispatchingCallback;
import app.events.EventCallback;
import app.events.EventInfo;

import java.util.LinkedHashSet;

public final class MediaLibraryController extends EventCallback {
    public final FragmentStateHolder controller;

    public MediaLibraryController(MediaState connectionState) {
        DispatchingCallback controllerWrapper = new DispatchingCallback(8, connectionState);
        FragmentStateHolder controller = new FragmentStateHolder();
        controller.primary = controllerWrapper;
        controller.secondary = new EventInfo();
        new LinkedHashSet();
        controller.tertiary = new LinkedHashSet();
        controller.quaternary = new LinkedHashSet();
        controller.enqueue(this);
        this.controller = controller;
    }

    /**
     * Enabled-state changes have no effect on this controller.
     */
    @Override
    public final void onEnabledChanged(boolean connected) {
    }
}
