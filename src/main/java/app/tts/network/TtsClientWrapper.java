/*
 * Bundles a Json instance and a TtsApi with a DefaultTokens delegate, and implements DefaultTokens
 * by forwarding both token Flow calls straight to that delegate.
 */
package app.tts.network;

import app.theme.DefaultTokens;

import kotlinx.serialization.json.Json;

import app.flow.Flow;

public final class TtsClientWrapper implements DefaultTokens {
    public final Json json;
    public final DefaultTokens delegate;
    public final TtsApi api;

    public TtsClientWrapper(Json json, DefaultTokens delegate, TtsApi ttsApi) {
        this.json = json;
        this.delegate = delegate;
        this.api = ttsApi;
    }

    /**
     * Returns the delegate's Flow as is, without transforming it.
     */
    @Override // app.theme.DefaultTokens
    public final Flow primaryToken() {
        return this.delegate.primaryToken();
    }

    @Override // app.theme.DefaultTokens
    public final Flow secondaryToken() {
        return this.delegate.secondaryToken();
    }
}
