package ui.viewstate;

import app.stock.Flow;

/**
 * Read-only access to an event flow; emitting is left to implementations.
 */
public interface FlowProvider {
    Flow getFlow();
}
