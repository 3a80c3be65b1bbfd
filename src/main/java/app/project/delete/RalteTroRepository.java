package app.project.delete;

import app.theme.DefaultTokens;

import kotlinx.serialization.json.Json;

import lk0.u_2;

/**
 * Keeps the API, a Json instance and a DefaultTokens delegate. primaryToken and secondaryToken
 * simply forward to that delegate, so the token values always come from the DefaultTokens that was
 * injected.
 */
public final class RalteTroRepository implements DefaultTokens {
    public final RalteTroApi api;
    public final DefaultTokens defaultTokens;
    public final Json json;

    public RalteTroRepository(Json json, DefaultTokens defaultTokens, RalteTroApi api) {
        this.json = json;
        this.defaultTokens = defaultTokens;
        this.api = api;
    }

    @Override
    public final u_2 primaryToken() {
        return this.defaultTokens.primaryToken();
    }

    @Override
    public final u_2 secondaryToken() {
        return this.defaultTokens.secondaryToken();
    }
}
