/*
 * Holds the JSON configuration, HTTP client and API interface its creator supplies, and declares
 * no methods of its own beyond what ShareOptions requires.
 */
package app.obmelio;

import kotlinx.serialization.json.Json;

import network.ThemeDefaults;

import share.ShareOptions;

public final class ObmeLioService implements ShareOptions {

    public final Json json;

    public final ThemeDefaults httpClient;

    public final ObmeLioApi api;

    public ObmeLioService(Json json, ThemeDefaults httpClient, ObmeLioApi api) {
        this.json = json;
        this.httpClient = httpClient;
        this.api = api;
    }
}
