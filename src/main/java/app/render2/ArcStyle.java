package app.render2;

import app.ui.graphics.ColorDefaults;

/**
 * A stroke color and width.
 */
public final class ArcStyle {
    public final long color;
    public final float width;

    // Bits set in the mask select the default color and stroke width.
    public ArcStyle(float strokeWidth, int mask, long color) {
        // Example: mask 5 replaces both values, and mask 0 keeps both arguments. Bit 2 is not
        // read.
        if ((mask & 1) != 0) {
            color = ColorDefaults.DEFAULT;
        }
        if ((mask & 4) != 0) {
            strokeWidth = 1.5f;
        }
        this.color = color;
        this.width = strokeWidth;
    }
}
