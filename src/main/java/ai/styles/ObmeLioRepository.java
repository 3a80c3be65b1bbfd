/*
 * Holds the Json instance, client and ImageStylesApi given to the constructor and declares no
 * behaviour of its own beyond storing them.
 */
package ai.styles;

import client.DefaultClient;

import kotlinx.serialization.json.Json;

import repository.AiRepository;

public final class ObmeLioRepository implements AiRepository {
    public final Json json;
    public final DefaultClient client;
    public final ImageStylesApi api;

    public ObmeLioRepository(Json json, DefaultClient client, ImageStylesApi api) {
        this.json = json;
        this.client = client;
        this.api = api;
    }
}
