package androidcompat;

import modes.Mode;

import values.ModeValue;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$modes$Mode;

    static {
        // Ordinal table for switches over Mode; a missing constant leaves its slot at 0.
        int[] is = new int[Mode.values().length];
        try {
            ModeValue mode = Mode.SECONDARY;
            // Slot 1 is fixed here and must match the ordinal of SECONDARY.
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$modes$Mode = is;
    }
}
