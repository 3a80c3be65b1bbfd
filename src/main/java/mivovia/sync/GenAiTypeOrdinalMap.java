/*
 * Maps two GenAiType constants by ordinal to the values 1 and 2; all other ordinals stay 0, and a
 * constant missing at runtime is skipped through the NoSuchFieldError catch.
 */
package mivovia.sync;

import com.lanrovo.core.model.genai.GenAiType;

public abstract class GenAiTypeOrdinalMap {
    public static final int[] $SwitchMap$com$lanrovo$core$model$genai$GenAiType;

    static {
        int[] mapping = new int[GenAiType.values().length];
        try {
            mapping[GenAiType.LONG_AI_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[GenAiType.AI_MUSIC_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$lanrovo$core$model$genai$GenAiType = mapping;
    }
}
