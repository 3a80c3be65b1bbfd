/*
 * Abstract InvalidationListener whose subclasses map a DragCallback to an fj0.k value.
 */
package app.session3;

import app.invalidation.InvalidationListener;

public abstract class StateMapper implements InvalidationListener {
    public abstract fj0.k map(DragCallback dragCallback);
}
