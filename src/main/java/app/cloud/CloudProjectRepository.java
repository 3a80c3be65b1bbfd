package app.cloud;

import app.repository.CloudProjectsSource;
import app.theme.DefaultTokens;

import kotlinx.serialization.json.Json;

import lk0.u_2;

/**
 * Token getters forward to the delegate on every call, so values are never cached here.
 */
public final class CloudProjectRepository implements CloudProjectsSource, DefaultTokens {
    public final Json json;

    public final DefaultTokens delegate;

    public final IxleVelApi api;

    public CloudProjectRepository(Json json, DefaultTokens delegate, IxleVelApi api) {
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
