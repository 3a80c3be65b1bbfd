/*
 * Bundles the GenAi Retrofit API and a Json instance with a DefaultTokens implementation. It meets
 * that interface by forwarding both dispatcher getters to the wrapped delegate.
 */
package app.genai.api;

import kotlinx.serialization.json.Json;

import kotlinx.coroutines.CoroutineDispatcher;

import app.theme.DefaultTokens;

public final class GenAiNetworkSource implements DefaultTokens {
    public final GenAiApi api;
    public final DefaultTokens delegate;
    public final Json json;

    public GenAiNetworkSource(Json json, DefaultTokens delegate, GenAiApi api) {
        this.json = json;
        this.delegate = delegate;
        this.api = api;
    }

    /**
     * Asks the delegate on every call and stores nothing, so a change in the delegate shows up
     * here at once.
     */
    @Override
    public final CoroutineDispatcher primaryToken() {
        return this.delegate.primaryToken();
    }

    @Override
    public final CoroutineDispatcher secondaryToken() {
        return this.delegate.secondaryToken();
    }
}
