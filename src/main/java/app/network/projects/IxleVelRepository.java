package app.network.projects;

import coroutines.Flow;

import kotlinx.serialization.json.Json;

import network.ThemeDefaults;

import settings.ThemeSettings;

/**
 * Serves theme defaults by forwarding defaultColors and defaultStyles to the wrapped
 * ThemeDefaults, returning its flows unchanged. It also holds a Json instance and a ProjectsApi.
 */
public final class IxleVelRepository implements ThemeSettings, ThemeDefaults {
    public final ThemeDefaults delegate;
    public final ProjectsApi api;
    public final Json json;

    public IxleVelRepository(Json json, ThemeDefaults delegate, ProjectsApi api) {
        this.json = json;
        this.delegate = delegate;
        this.api = api;
    }

    @Override
    public final Flow defaultColors() {
        // The result is whatever the delegate returns, with no caching or changes.
        return this.delegate.defaultColors();
    }

    @Override
    public final Flow defaultStyles() {
        return this.delegate.defaultStyles();
    }
}
