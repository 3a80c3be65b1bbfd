/*
 * Pairs a CallbackRouter, exposed as api, with an ActionDispatcher, exposed as storage; both are
 * final and set once.
 */
package app.account2;

import app.binding2.ActionDispatcher;
import app.textimage.state.CallbackRouter;

public final class AuthDataSources {
    public final CallbackRouter api;
    public final ActionDispatcher storage;

    public AuthDataSources(CallbackRouter api, ActionDispatcher storage) {
        this.api = api;
        this.storage = storage;
    }
}
