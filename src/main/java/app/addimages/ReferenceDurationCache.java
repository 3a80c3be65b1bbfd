package app.addimages;

import android.util.LruCache;

import app.editor.project.q0_2;

import app.coroutine2.o2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class ReferenceDurationCache {
    /**
     * Holds at most 200 entries; with the default sizeOf, each entry counts as one.
     */
    public static final LruCache durationCache = new LruCache<>(200);

    // Remembers a state seeded from the cache; an effect keyed on the source keeps it up to date
    public static final MutableState rememberDuration(String source, Composer composer, int changed) {
        MutableState durationState;
        // A null source skips the lookup, because LruCache.get throws on a null key.
        Long cached = source != null ? (Long) durationCache.get(source) : null;
        // Example: when changed & 14 is 0, 0^6=6 > 4, so composer.g(source) decides. When it is 4,
        // the source counts as changed without asking. When it is 2, it counts as unchanged.
        boolean sourceChanged = (((changed & 14) ^ 6) > 4 && composer.changed(source)) || (changed & 6) == 4;
        Object rememberedLoader = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (sourceChanged || rememberedLoader == empty) {
            rememberedLoader = new q0_2(source, null, 11);
            composer.updateRememberedValue(rememberedLoader);
        }
        kotlin.jvm.functions.Function2 loader = (kotlin.jvm.functions.Function2) rememberedLoader;
        Object rememberedState = composer.rememberedValue();
        // The state is seeded from the cached value only on first composition. A later source
        // change does not reset it here.
        if (rememberedState == empty) {
            rememberedState = SnapshotStateKt.mutableStateOf(cached, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedState);
        }
        MutableState state = (MutableState) rememberedState;
        boolean loaderChanged = composer.changedInstance(loader);
        Object rememberedEffect = composer.rememberedValue();
        if (loaderChanged || rememberedEffect == empty) {
            durationState = state;
            rememberedEffect = new o2_2(loader, durationState, null, 1);
            composer.updateRememberedValue(rememberedEffect);
        } else {
            durationState = state;
        }
        EffectsKt.LaunchedEffect(source, (kotlin.jvm.functions.Function2) rememberedEffect, composer, 0);
        return durationState;
    }
}
