/*
 * Runs template requests on a coroutine dispatcher supplied by the wrapped client, and also
 * re-exposes that client's two dispatchers. The two static $default helpers take a bitmask of
 * omitted arguments and set each flagged argument to null. Each helper then runs a suspend task
 * through CoroutineLauncher.withContext on client.defaultTypography(), passing the caller's
 * continuation through.
 */
package app.network.parsing;

import app.genai.credits.GenerationSuspendLambda;

import coroutinecore.CoroutineDispatcher;
import coroutinecore.CoroutineLauncher;

import coroutineimpl.ContinuationImpl;
import coroutineimpl.SuspendLambda;

import java.util.List;

import kotlinx.serialization.json.Json;

import network.ThemeDefaults;

public final class TemplateRepository implements ThemeDefaults {
    /**
     * Each bit of i nulls one optional argument: 2 category, 4 order, 8 query, 16 language, 32
     * aspect, 64 durationMin, 128 durationMax, 256 fps, 512 type, 2048 hasMl, 4096 style and 8192
     * mode. Bits 1 and 1024 are not tested, so offset always passes through. Example: i = 6 nulls
     * category and order and keeps everything else.
     */
    public static Object searchTemplates$default(TemplateRepository repository, int offset, Integer category, String order, String query, String language, String aspect, Integer durationMin, Integer durationMax, Integer fps, String type, Boolean hasMl, String style, String mode, ContinuationImpl continuation, int i) {
        Integer categoryArg;
        Integer durationMaxArg;
        Integer fpsArg;
        String typeArg;
        Integer durationMinArg;
        String aspectArg;
        String languageArg;
        String queryArg;
        String orderArg;
        Boolean hasMlArg;
        String styleArg;
        String modeArg;
        if ((i & 2) != 0) {
            categoryArg = null;
        } else {
            categoryArg = category;
        }
        if ((i & 4) != 0) {
            orderArg = null;
        } else {
            orderArg = order;
        }
        if ((i & 8) != 0) {
            queryArg = null;
        } else {
            queryArg = query;
        }
        if ((i & 16) != 0) {
            languageArg = null;
        } else {
            languageArg = language;
        }
        if ((i & 32) != 0) {
            aspectArg = null;
        } else {
            aspectArg = aspect;
        }
        if ((i & 64) != 0) {
            durationMinArg = null;
        } else {
            durationMinArg = durationMin;
        }
        if ((i & 128) != 0) {
            durationMaxArg = null;
        } else {
            durationMaxArg = durationMax;
        }
        if ((i & 256) != 0) {
            fpsArg = null;
        } else {
            fpsArg = fps;
        }
        if ((i & 512) != 0) {
            typeArg = null;
        } else {
            typeArg = type;
        }
        if ((i & 2048) != 0) {
            hasMlArg = null;
        } else {
            hasMlArg = hasMl;
        }
        if ((i & 4096) != 0) {
            styleArg = null;
        } else {
            styleArg = style;
        }
        if ((i & 8192) != 0) {
            modeArg = null;
        } else {
            modeArg = mode;
        }
        // TemplateDataFetcher receives style and mode before fps, type and hasMl, which differs
        // from this method's parameter order, and the trailing null fills its last argument. Any
        // change to either signature must keep these positions matched.
        return CoroutineLauncher.withContext(repository.client.defaultTypography(), new TemplateDataFetcher(repository, offset, categoryArg, orderArg, queryArg, languageArg, aspectArg, durationMinArg, durationMaxArg, styleArg, modeArg, fpsArg, typeArg, hasMlArg, null), continuation);
    }

    /**
     * Only bit 16 is tested, and it nulls screenCount; language and categoryIds always pass
     * through. GenerationSuspendLambda receives categoryIds before language.
     */
    public static Object getTemplatesByCategories$default(TemplateRepository repository, String language, List categoryIds, Integer screenCount, SuspendLambda continuation, int i) {
        if ((i & 16) != 0) {
            screenCount = null;
        }
        return CoroutineLauncher.withContext(repository.client.defaultTypography(), new GenerationSuspendLambda(repository, categoryIds, language, screenCount, null), continuation);
    }

    public final Json json;
    public final ThemeDefaults client;
    public final TemplateApi templateApi;

    public TemplateRepository(final Json json, final ThemeDefaults client, final TemplateApi templateApi) {
        super();
        this.json = json;
        this.client = client;
        this.templateApi = templateApi;
    }

    /**
     * Both dispatcher getters forward to client and return whatever it returns.
     */
    @Override
    public final CoroutineDispatcher defaultColors() {
        return this.client.defaultColors();
    }

    @Override
    public final CoroutineDispatcher defaultTypography() {
        return this.client.defaultTypography();
    }
}
