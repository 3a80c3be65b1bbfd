package app.session;

import app.common.resource.ManagedResource;
import editor.selection.ReviewStore;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SessionWrapper implements ManagedResource {
    public final ReviewStore session;
    public final StateFlow store;


    /**
     * The store is built once from the session state read here.
     */
    public SessionWrapper(ReviewStore session) {
        this.session = session;
        MutableStateFlow state = session.state;
        this.store = new kotlinx.coroutines.flow.FlowKt.asStateFlow(state);
    }

    @Override
    public final void close() {
        // Closing releases only the session; the store is not closed separately.
        this.session.close();
    }
}
