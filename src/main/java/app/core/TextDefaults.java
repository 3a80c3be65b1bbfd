/*
 * Holds shared text constants: a 12.0f text size and a packed Compose color, computed once in the
 * static initializer.
 */
package app.core;

import androidx.compose.ui.graphics.ColorKt;


public abstract class TextDefaults {
    public static final float textSize = 12.0f;
    public static final long defaultColor;

    static {
        ColorKt.Color(4285887861L);
        ColorKt.Color(4293848814L);
        defaultColor = ColorKt.Color(4290624957L);
    }
}
