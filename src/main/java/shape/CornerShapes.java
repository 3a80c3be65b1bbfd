/*
 * Builds four-corner ColorScope shapes: a 50 percent default, a uniform dp size, or a mix driven
 * by flags.
 */
package shape;

import trimmer.TextLayer;

public abstract class CornerShapes {
    public static final ColorScope DefaultShape;

    static {
        PercentCornerSize percentCornerSize = new PercentCornerSize(50);
        // One PercentCornerSize instance is shared by all four corners. When minDimension yields
        // 40 px, for example, each corner is 20 px.
        DefaultShape = new ColorScope(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
    }

    public static final ColorScope all(float f) {
        AbsoluteCornerSize absoluteCornerSize = new AbsoluteCornerSize(f);
        return new ColorScope(absoluteCornerSize, absoluteCornerSize, absoluteCornerSize, absoluteCornerSize);
    }

    // Each set bit makes the matching corner square instead of rounded.
    public static ColorScope ofFlags(int i) {
        float f = TextLayer.cornerRadius;
        // Bits 1, 2, 4 and 8 map to the first through fourth ColorScope arguments. Flags 5, for
        // example, squares the first and third corners and keeps TextLayer.cornerRadius on the
        // others.
        float f2 = (i & 1) != 0 ? 0 : f;
        float f3 = (i & 2) != 0 ? 0 : f;
        float f4 = (i & 4) != 0 ? 0 : f;
        if ((i & 8) != 0) {
            f = 0;
        }
        return new ColorScope(new AbsoluteCornerSize(f2), new AbsoluteCornerSize(f3), new AbsoluteCornerSize(f4), new AbsoluteCornerSize(f));
    }
}
