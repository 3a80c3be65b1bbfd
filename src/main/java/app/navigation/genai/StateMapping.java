/*
 * Static table built once at class load and sized to the number of PlayerMode values.
 */
package app.navigation.genai;

import app.companions.PlayerModeCompanion;
import app.modes.PlayerMode;

/** Ordinal lookup table for switches over {@link PlayerMode}. */
public abstract class StateMapping {
    public static final int[] $SwitchMap$app$modes$PlayerMode;

    static {
        int[] is = new int[PlayerMode.values().length];
        try {
            PlayerModeCompanion companion = PlayerMode.Companion;
            // Slot 1 maps to 1 and slot 0 maps to 2. Other slots stay 0, and a NoSuchFieldError
            // leaves its slot at 0.
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PlayerModeCompanion companion = PlayerMode.Companion;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$modes$PlayerMode = is;
    }
}
