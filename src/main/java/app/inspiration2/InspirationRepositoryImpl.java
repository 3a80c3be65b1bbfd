/*
 * Serves the repository contract by building a coroutine object for each request and handing it to
 * a0_2.M, together with the dispatcher from DispatcherProvider and the caller's continuation. Each
 * coroutine receives this repository, which gives it access to the api and json fields.
 */
package app.inspiration2;

import java.util.List;

import kotlinx.serialization.json.Json;

import lk0.a0_2;

import app.coroutines.DispatcherProvider;
import app.genai.api.NetworkRequestCoroutine;
import app.video.FetchPresetsCoroutine;
import app.inspiration.data.ResumeContinuation;
import app.inspiration.PresetsContinuation;

public final class InspirationRepositoryImpl implements InspirationRepository {
    public final DispatcherProvider client;
    public final Json json;
    public final InspirationApi api;

    public InspirationRepositoryImpl(Json json, DispatcherProvider client, InspirationApi inspirationApi) {
        this.json = json;
        this.client = client;
        this.api = inspirationApi;
    }

    @Override
    public final Object fetchCategories(String language, ResumeContinuation continuation) {
        return a0_2.M(this.client.dispatcher(), new NetworkRequestCoroutine(this, language, null, 10), continuation);
    }

    @Override
    public final Object fetchPresets(List categoryIds, int offset, PresetsContinuation continuation) {
        // This class chooses no limit; only the category ids and offset reach
        // FetchPresetsCoroutine.
        return a0_2.M(this.client.dispatcher(), new FetchPresetsCoroutine(this, categoryIds, offset, null), continuation);
    }
}
