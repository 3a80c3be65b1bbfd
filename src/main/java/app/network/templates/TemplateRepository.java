/*
 * Serves template data while forwarding both token getters to a delegate DefaultTokens. The static
 * $default helpers follow Kotlin's default-argument pattern: each bit set in flags replaces its
 * matching argument with null. The resulting request object is then handed to a0_2.M with the
 * delegate's secondary token and the continuation.
 */
package app.network.templates;

import app.theme.DefaultTokens;

import billing.SubscriptionLoadCoroutine;

import java.util.List;

import kotlinx.serialization.json.Json;

import lj0.c_2;
import lj0.i_2;

import lk0.a0_2;
import lk0.u_2;

public final class TemplateRepository implements DefaultTokens {
    /**
     * Source of both tokens; the $default helpers below pass its secondaryToken to a0_2.M.
     */
    public final DefaultTokens delegate;
    public final Json json;
    public final TemplateApi api;

    public TemplateRepository(Json json, DefaultTokens delegate, TemplateApi api) {
        this.json = json;
        this.delegate = delegate;
        this.api = api;
    }

    @Override
    public final u_2 primaryToken() {
        return delegate.primaryToken();
    }

    @Override
    public final u_2 secondaryToken() {
        return delegate.secondaryToken();
    }

    /**
     * Bits map to arguments as 2 category, 4 orderBy, 8 search, 16 language, 32 aspectRatio, 64
     * durationMin, 128 durationMax, 256 fps, 512 type, 2048 hasMl, 4096 style and 8192 mode.
     * offset has no bit and always passes through. Example: flags 10 (2|8) nulls category and
     * search and keeps the rest.
     */
    public static Object searchTemplates$default(
            TemplateRepository repo, int offset, Integer category, String orderBy, String search,
            String language, String aspectRatio, Integer durationMin, Integer durationMax,
            Integer fps, String type, Boolean hasMl, String style, String mode,
            c_2 cont, int flags
    ) {
        Integer category1 = ((flags & 2) != 0) ? null : category;
        String orderBy1 = ((flags & 4) != 0) ? null : orderBy;
        String search1 = ((flags & 8) != 0) ? null : search;
        String language1 = ((flags & 16) != 0) ? null : language;
        String aspectRatio1 = ((flags & 32) != 0) ? null : aspectRatio;
        Integer durationMin1 = ((flags & 64) != 0) ? null : durationMin;
        Integer durationMax1 = ((flags & 128) != 0) ? null : durationMax;
        Integer fps1 = ((flags & 256) != 0) ? null : fps;
        String type1 = ((flags & 512) != 0) ? null : type;
        Boolean hasMl1 = ((flags & 2048) != 0) ? null : hasMl;
        String style1 = ((flags & 4096) != 0) ? null : style;
        String mode1 = ((flags & 8192) != 0) ? null : mode;
        // The values go to TemplateDataRequest in its own parameter order, with style and mode
        // placed before fps, type and hasMl.
        return a0_2.M(repo.delegate.secondaryToken(),
                new TemplateDataRequest(repo, offset, category1, orderBy1, search1, language1,
                        aspectRatio1, durationMin1, durationMax1, style1, mode1,
                        fps1, type1, hasMl1, null), cont);
    }

    /**
     * Only bit 16 is tested, and when set it nulls screenCount. language and categoryIds always
     * pass through, with categoryIds given to SubscriptionLoadCoroutine before language.
     */
    public static Object getTemplatesByCategories$default(TemplateRepository repo,
                                                          String language, List categoryIds,
                                                          Integer screenCount,
                                                          i_2 cont, int flags) {
        return a0_2.M(repo.delegate.secondaryToken(),
                new SubscriptionLoadCoroutine(repo, categoryIds, language,
                        (flags & 16) != 0 ? null : screenCount, null), cont);
    }
}
