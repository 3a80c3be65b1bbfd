package app.core;

import p2.x_2;

public abstract class TextDefaults {
    public static final float textSize = 12.0f;
    public static final long defaultColor;

    static {
        // Only the third converted value is stored; the first two results are discarded.
        x_2.d(4285887861L);
        x_2.d(4293848814L);
        defaultColor = x_2.d(4290624957L);
    }
}
