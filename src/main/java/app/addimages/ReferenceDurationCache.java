/*
 * Keeps a shared cache of media durations keyed by source string. rememberDuration uses it to give
 * composer-driven code a remembered state seeded from that cache.
 */
package app.addimages;

import android.util.LruCache;

import app.editor.project.q0_2;

import app.coroutine2.o2_2;
import app.coroutine2.u0_2;

public abstract class ReferenceDurationCache {
    /**
     * Holds at most 200 entries, and rememberDuration reads the values back as Long.
     */
    public static final LruCache durationCache = new LruCache<>(200);

    // Remembers a state seeded from the cache; an effect keyed on the source keeps it up to date
    public static final u0_2 rememberDuration(String source, u1.o_2 composer, int changed) {
        u0_2 durationState;
        Long cached = source != null ? (Long) durationCache.get(source) : null;
        // Example: changed 4 is true at once, changed 6 is false, and changed 0 gives 6 > 4, so
        // composer.g(source) decides.
        boolean sourceChanged = (((changed & 14) ^ 6) > 4 && composer.g(source)) || (changed & 6) == 4;
        Object rememberedLoader = composer.O();
        u1.e_2 empty = u1.k.a;
        if (sourceChanged || rememberedLoader == empty) {
            rememberedLoader = new q0_2(source, null, 11);
            composer.n0(rememberedLoader);
        }
        uj0.e_2 loader = (uj0.e_2) rememberedLoader;
        // The state is created only when composer.O() gives u1.k.a, so a later source change does
        // not reseed it from the cache.
        Object rememberedState = composer.O();
        if (rememberedState == empty) {
            rememberedState = u1.p_2.y(cached);
            composer.n0(rememberedState);
        }
        u0_2 state = (u0_2) rememberedState;
        boolean loaderChanged = composer.i(loader);
        Object rememberedEffect = composer.O();
        if (loaderChanged || rememberedEffect == empty) {
            durationState = state;
            // The effect object captures both the loader and the state, and it is rebuilt whenever
            // composer.i(loader) reports a change.
            rememberedEffect = new o2_2(loader, durationState, null, 1);
            composer.n0(rememberedEffect);
        } else {
            durationState = state;
        }
        u1.p_2.g(source, composer, (uj0.e_2) rememberedEffect);
        return durationState;
    }
}
