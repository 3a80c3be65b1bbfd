package ui.render;

import app.color.y_2;

public abstract class Tokens {
    public static final float CornerRadius = (float) 12.0;

    /**
     * Assigned only in the static block, after the two unused colour builds.
     */
    public static final long AccentColor;

    static {
        // These two colours are built but not kept.
        y_2.d(4285887861L);
        y_2.d(4293848814L);
        AccentColor = y_2.d(4290624957L);
    }
}
