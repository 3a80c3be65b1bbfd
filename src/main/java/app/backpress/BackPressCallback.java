/*
 * Back-press callback whose constructor wires an AnimationSource around a SwitchTaskHandler for
 * the given dispatcher, registers itself with that source and keeps the source as dispatcher;
 * enabling or disabling it does nothing here.
 */
package app.backpress;

import app.animation.AnimationSource;
import app.state.StateHolder;
import app.state.StateSnapshot;
import app.ui.handlers.SwitchTaskHandler;

import java.util.LinkedHashSet;

public final class BackPressCallback extends StateHolder {
    public final AnimationSource dispatcher;

    public BackPressCallback(BackPressedDispatcher owner) {
        SwitchTaskHandler handler = new SwitchTaskHandler(10, owner);
        AnimationSource source = new AnimationSource(0);
        source.handler = handler;
        source.state = new StateSnapshot();
        new LinkedHashSet<StateHolder>();
        // The listener and pending sets start empty and keep insertion order.
        source.listeners = new LinkedHashSet<>();
        source.pending = new LinkedHashSet<>();
        source.register(this);
        dispatcher = source;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }
}
