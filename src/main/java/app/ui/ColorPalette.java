/*
 * Fills two static values once at class load: a two-element swatch list built from packed colors,
 * and one primary color.
 */
package app.ui;

import java.util.List;

public abstract class ColorPalette {
    public static final List swatches;
    public static final long primaryColor;

    static {
        List colors = gj0.m_2.y(new p2.s_2[] {
                new p2.s_2(p2.y_2.d(4294454240L)),
                new p2.s_2(p2.y_2.d(4282457286L))
        });
        swatches = colors;
        long primary = p2.y_2.d(4293454056L);
        primaryColor = primary;
    }
}
