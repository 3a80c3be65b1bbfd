/*
 * A corner size fixed in dp, converted to pixels through the screen density whatever the shape's
 * size.
 */
package shape;

import density.ScreenDensity;
import app.ui.density.TabSlotWidth;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long shapeSize, ScreenDensity density) {
        return density.dpToPx(this.size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbsoluteCornerSize)) {
            return false;
        }
        // Sizes are compared with TabSlotWidth.areEqual, while hashCode uses Float.hashCode of the
        // same size.
        return TabSlotWidth.areEqual(this.size, ((AbsoluteCornerSize) other).size);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        // A size of 8.0, for example, renders as CornerSize(size = 8.0.dp).
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
