/*
 * Event listener whose subclasses turn a PendingFrame into an fj0.k state.
 */
package app.project.event;

import app.invalidation.EventListener;

public abstract class StateMapper implements EventListener {
    public abstract fj0.k createState(PendingFrame frame);
}
