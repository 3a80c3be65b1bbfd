/*
 * Static holder for a two-entry colour list and one more colour. Each is built once, at class
 * load, from a fixed hex value through p2.x_2.d.
 */
package app.ui9;

import java.util.List;

public abstract class ColorDefaults {
    public static final List defaultColorList;
    public static final long defaultAlpha;

    static {
        p2.r_2[] items = new p2.r_2[2];
        long color = p2.x_2.d(0xFFF82BE0L);
        items[0] = new p2.r_2(color);
        color = p2.x_2.d(0xFF411CC6L);
        items[1] = new p2.r_2(color);
        defaultColorList = mh0.l.K(items);
        defaultAlpha = p2.x_2.d(0xFFE8E8E8L);
    }
}
