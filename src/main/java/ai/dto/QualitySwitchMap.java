/*
 * Builds a table from Quality ordinals to case numbers for dispatching on Quality; only ordinal 2
 * gets case 1, and every other slot stays 0.
 */
package ai.dto;

import ai.generation.Quality;

public abstract class QualitySwitchMap {
    public static final int[] $SwitchMap$ai$generation$Quality;

    static {
        int[] mapping = new int[Quality.values().length];
        try {
            cf.d_2 entries = Quality.entries;
            // The constant at ordinal 2 maps to case 1.
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ai$generation$Quality = mapping;
    }
}
