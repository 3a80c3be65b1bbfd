/*
 * Holds a Json instance, the MivoViaApi and a TokenProvider, and implements TokenProvider by
 * forwarding both token getters to the wrapped provider; within this class, json and api are only
 * stored.
 */
package app.network.mivovia;

import app.auth.TokenProvider;

import kotlinx.serialization.json.Json;

import lk0.u_2;

public final class MivoViaApiClient implements TokenProvider {
    public final MivoViaApi api;
    public final TokenProvider delegate;
    public final Json json;

    public MivoViaApiClient(Json json, TokenProvider delegate, MivoViaApi api) {
        this.json = json;
        this.delegate = delegate;
        this.api = api;
    }

    @Override
    public final u_2 getPrimaryToken() {
        return this.delegate.getPrimaryToken();
    }

    @Override
    public final u_2 getSecondaryToken() {
        return this.delegate.getSecondaryToken();
    }
}
