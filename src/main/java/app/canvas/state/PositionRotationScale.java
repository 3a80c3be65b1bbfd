/*
 * Immutable value holding a scale, a rotation and left and top margins, with equality, hashing and
 * text form all derived from those four fields.
 */
package app.canvas.state;

import v4.HashUtils;

/**
 * Holds the position (margins), rotation and scale.
 */
public final class PositionRotationScale {
    public final float scale;
    public final int marginLeft;
    public final int marginTop;
    public final float rotation;

    /**
     * Creates the position, rotation and scale state.
     *
     * @param scale      the scale.
     * @param marginLeft the left margin.
     * @param marginTop  the top margin.
     * @param rotation   the rotation.
     */
    public PositionRotationScale(float scale, float rotation,
                                 int marginLeft, int marginTop) {
        // Arguments arrive as scale, rotation, marginLeft, marginTop, which differs from the field
        // order and the documented parameter order, so positional callers must pass rotation
        // second.
        this.scale = scale;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.rotation = rotation;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PositionRotationScale)) return false;

        PositionRotationScale other = (PositionRotationScale) obj;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so a scale of
        // -0.0f never equals one of 0.0f.
        if (Float.compare(this.scale, other.scale) != 0) {
            return false;
        }
        if (this.marginLeft != other.marginLeft) return false;
        if (this.marginTop != other.marginTop) return false;
        if (Float.compare(this.rotation, other.rotation) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode works from the same bit pattern that Float.compare uses, so objects equal
        // under equals get equal hashes.
        int result = Float.hashCode(this.scale) * 31;
        result = HashUtils.mixHash(this.marginLeft, result, 31);
        result = HashUtils.mixHash(this.marginTop, result, 31);
        return Float.hashCode(this.rotation) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PositionRotationScale(scale=");
        sb.append(this.scale);
        sb.append(", marginLeft=");
        sb.append(this.marginLeft);
        sb.append(", marginTop=");
        sb.append(this.marginTop);
        sb.append(", rotation=");
        return HashUtils.appendAndClose(sb, this.rotation, ')');
    }
}
