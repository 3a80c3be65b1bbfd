/*
 * Implements ThemeDefaults by forwarding defaultColors and defaultTypography to a wrapped
 * ThemeDefaults. It also exposes a Json instance and a RecommendedTopicsApi as public fields. The
 * class adds no logic of its own beyond the delegation.
 */
package app.network.mivovia;

import kotlinx.serialization.json.Json;

import mi0.ThemeValues;

import network.ThemeDefaults;

public final class ApiClientWrapper implements ThemeDefaults {
    public final RecommendedTopicsApi api;
    public final Json json;
    public final ThemeDefaults apiClient;

    public ApiClientWrapper(Json json, ThemeDefaults apiClient, RecommendedTopicsApi api) {
        this.json = json;
        this.apiClient = apiClient;
        this.api = api;
    }

    @Override
    public final ThemeValues defaultColors() {
        return this.apiClient.defaultColors();
    }

    @Override
    public final ThemeValues defaultTypography() {
        return this.apiClient.defaultTypography();
    }
}
