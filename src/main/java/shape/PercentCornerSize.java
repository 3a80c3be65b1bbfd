/*
 * A corner size given as a percentage of the shape's size, checked to lie within 0 to 100.
 */
package shape;

import checks.Preconditions;

import density.ScreenDensity;

import geometry.TrimmableClipView;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // Both bounds are inclusive, so 0 and 100 pass; any value outside them goes to
        // Preconditions.fail.
        if (percent < 0.0f || percent > 100.0f) {
            Preconditions.fail("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long shapeSize, ScreenDensity density) {
        float dimension = TrimmableClipView.minDimension(shapeSize);
        // For example, 25 percent with a minDimension of 200 px gives 50 px.
        return (this.percent / 100.0f) * dimension;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PercentCornerSize)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        return Float.compare(this.percent, ((PercentCornerSize) other).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
