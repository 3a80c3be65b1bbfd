/*
 * Builds an int table once, when the class loads, sized to the number of GenerationMode values, so
 * that switches can look up case numbers in it.
 */
package app.genai.projects;

import app.genai.GenerationMode;
import app.modes.ModeEntry;

/* Maps GenerationMode ordinals to case numbers for switches over the enum. */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$genai$GenerationMode;

    static {
        int[] is = new int[GenerationMode.values().length];
        try {
            ModeEntry entry = GenerationMode.entry;
            // Slot 3 gets case 1 and slot 4 gets case 2. If reading the field throws
            // NoSuchFieldError, that slot stays 0 and the class still finishes loading.
            is[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ModeEntry entry = GenerationMode.entry;
            is[4] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$genai$GenerationMode = is;
    }

    public ModeSwitchMap() {
    }
}
