/*
 * Pairs a JSON codec and the unified-projects API with a DefaultTokens delegate; the two
 * dispatcher accessors only forward to that delegate.
 */
package app.cloud;

import app.repository.CloudProjectsSource;
import app.theme.DefaultTokens;

import kotlinx.serialization.json.Json;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CloudProjectRepository implements CloudProjectsSource, DefaultTokens {
    public final Json json;

    /**
     * Both dispatchers are read from this delegate on every call, not stored here.
     */
    public final DefaultTokens delegate;

    public final IxleVelApi api;

    public CloudProjectRepository(Json json, DefaultTokens delegate, IxleVelApi api) {
        this.json = json;
        this.delegate = delegate;
        this.api = api;
    }

    @Override
    public final CoroutineDispatcher primaryToken() {
        return this.delegate.primaryToken();
    }

    @Override
    public final CoroutineDispatcher secondaryToken() {
        return this.delegate.secondaryToken();
    }
}
