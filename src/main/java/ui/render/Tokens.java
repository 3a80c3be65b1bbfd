package ui.render;

import androidx.compose.ui.graphics.ColorKt;


public abstract class Tokens {
    public static final float CornerRadius = (float) 12.0;

    /**
     * Assigned only in the static block, after the two unused colour builds.
     */
    public static final long AccentColor;

    static {
        // These two colours are built but not kept.
        ColorKt.Color(4285887861L);
        ColorKt.Color(4293848814L);
        AccentColor = ColorKt.Color(4290624957L);
    }
}
