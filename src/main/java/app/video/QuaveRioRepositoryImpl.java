/*
 * Implements the repository by building one coroutine object per request. Each object goes to
 * a0_2.M together with the context from secondaryToken() and the caller's continuation. Every
 * coroutine receives this instance as its first argument, which gives the request code access to
 * the api and json fields. Project-id lookups and video creation both use NetworkRequestCoroutine.
 */
package app.video;

import app.actions2.LoadMoreContinuation;
import app.editor.tasks.GenerateQuaveRioAction;
import app.editor.tasks.OwnerResultContinuation;
import app.genai.api.NetworkRequestCoroutine;
import app.theme.DefaultTokens;

import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto;

import java.util.List;

import kotlinx.serialization.json.Json;

import lk0.a0_2;

public final class QuaveRioRepositoryImpl implements QuaveRioRepository {
    public final QuaveRioApi api;
    public final DefaultTokens dispatcherProvider;
    public final Json json;

    public QuaveRioRepositoryImpl(Json json, DefaultTokens defaultTokens, QuaveRioApi quaveRioApi) {
        this.json = json;
        this.dispatcherProvider = defaultTokens;
        this.api = quaveRioApi;
    }

    @Override
    public final Object getVideosByProjectIds(List<Long> projectIds, lj0.c_2 continuation) {
        // The trailing 7 here and the 6 in createVideo are the only differences between the two
        // NetworkRequestCoroutine uses, apart from the payload.
        return a0_2.M(this.dispatcherProvider.secondaryToken(), new NetworkRequestCoroutine(this, projectIds, null, 7), continuation);
    }

    @Override
    public final Object getVideosPage(int offset, String origin, LoadMoreContinuation continuation) {
        // The null passed to each coroutine constructor sits in the slot after the request
        // arguments.
        return a0_2.M(this.dispatcherProvider.secondaryToken(), new VideosPageCoroutine(this, offset, origin, null), continuation);
    }

    @Override
    public final Object getVideosByOrigin(String origin, OwnerResultContinuation continuation) {
        return a0_2.M(this.dispatcherProvider.secondaryToken(), new ScreenRequestCoroutine(this, origin, null), continuation);
    }

    @Override
    public final Object createVideo(GenerateQuaveRioRequestBodyDto body, GenerateQuaveRioAction continuation) {
        return a0_2.M(this.dispatcherProvider.secondaryToken(), new NetworkRequestCoroutine(this, body, null, 6), continuation);
    }
}
