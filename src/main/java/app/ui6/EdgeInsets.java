/*
 * Immutable four-float inset value with value equality and a hash that covers all four sides.
 */
package app.ui6;

import app.common.text.HashUtil;
import app.ui.density.TabSlotWidth;

public final class EdgeInsets {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Sides are compared with TabSlotWidth.areEqual rather than ==, and only against another
        // EdgeInsets.
        return other instanceof EdgeInsets && TabSlotWidth.areEqual(this.left, ((EdgeInsets) other).left) && TabSlotWidth.areEqual(this.top, ((EdgeInsets) other).top) && TabSlotWidth.areEqual(this.right, ((EdgeInsets) other).right) && TabSlotWidth.areEqual(this.bottom, ((EdgeInsets) other).bottom);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from hash(left)*31, folds in top and then right through HashUtil with multiplier
        // 31, and adds hash(bottom) last.
        int hash = HashUtil.hashFloat(HashUtil.hashFloat(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31);
        return Float.hashCode(this.bottom) + hash;
    }

    public EdgeInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
