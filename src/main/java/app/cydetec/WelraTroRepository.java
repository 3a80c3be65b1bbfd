/*
 * Holds a Json instance and the WelraTroApi service, and implements DefaultTokens by forwarding
 * both dispatcher methods to an injected delegate.
 */
package app.cydetec;

import app.theme.DefaultTokens;

import kotlinx.serialization.json.Json;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WelraTroRepository implements DefaultTokens {
    public WelraTroRepository( Json json, DefaultTokens defaultTokens, WelraTroApi welraTroApi ) {
        this.json = json;
        this.delegate = defaultTokens;
        this.api = welraTroApi;
    }

    /**
     * No dispatcher is created here; whatever the delegate returns is passed straight through.
     */
    @Override // app.theme.DefaultTokens
    public final CoroutineDispatcher primaryToken() {
        return this.delegate.primaryToken();
    }

    @Override // app.theme.DefaultTokens
    public final CoroutineDispatcher secondaryToken() {
        return this.delegate.secondaryToken();
    }

    public final Json json;
    public final DefaultTokens delegate;
    public final WelraTroApi api;
}
