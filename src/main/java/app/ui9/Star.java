/*
 * Immutable value holding a float size, a packed top-left position and a packed colour. Equality,
 * hashing and the string form are all field-wise.
 */
package app.ui9;

public final class Star {
    public final float size;
    public final long topLeft;
    public final long color;

    public Star(float size, long topLeft, long color) {
        this.size = size;
        this.topLeft = topLeft;
        this.color = color;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Star)) {
            return false;
        }
        Star star = (Star) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(size, star.size) != 0) {
            return false;
        }
        if (!o2.b_2.b(topLeft, star.topLeft)) {
            return false;
        }
        return p2.r_2.c(color, star.color);
    }

    @Override
    public int hashCode() {
        // The size hash times 31 goes through v4.d_2.g with topLeft and 31, and then the colour's
        // Long.hashCode is added.
        int result = v4.d_2.g(Float.hashCode(size) * 31, topLeft, 31);
        int seed = p2.r_2.i;
        return Long.hashCode(color) + result;
    }

    @Override
    public String toString() {
        return "Star(size=" + size + ", topLeft=" + o2.b_2.h(topLeft) + ", color=" + p2.r_2.i(color) + ")";
    }
}
