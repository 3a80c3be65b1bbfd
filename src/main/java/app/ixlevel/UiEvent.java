package app.ixlevel;

import app.dispatch2.MviEffect;

/**
 * Base type for cloud project UI events, which count as MviEffect values.
 */
public abstract class UiEvent implements MviEffect {
}
