/*
 * Wraps a ReviewStore session together with a b1_2 built from the session's state, and closes the
 * session when the wrapper is closed.
 */
package app.session;

import app.common.resource.ManagedResource;
import editor.selection.ReviewStore;

import app.stock.b1_2;
import app.stock.q1_2;

public final class SessionWrapper implements ManagedResource {
    public final ReviewStore session;
    public final b1_2 store;


    public SessionWrapper(ReviewStore session) {
        this.session = session;
        q1_2 state = session.state;
        // The store is built once, from the state read at construction.
        this.store = new b1_2(state);
    }

    @Override
    public final void close() {
        // Only the session is closed here; store receives no close call.
        this.session.close();
    }
}
