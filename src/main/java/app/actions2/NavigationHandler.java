/*
 * Base for navigation events that compute a Pair from the current state.
 */
package app.actions2;

import app.dispatch2.MviEvent;

import kotlin.Pair;

public abstract class NavigationHandler implements MviEvent {
    public abstract Pair handle(LanrovoAppNavigationState state);
}
