/*
 * Holds a width and height pair as a value type, with equality, hashing and a readable string
 * form.
 */
package app.animate.ui;

import app.dispatch.ComposeNavHelper;

public final class CellSize {

    public final float width;

    public final float height;

    public CellSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Equal for the same reference, or for another CellSize whose width and height both pass
     * h4.f_2.b. Null or any other type gives false.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CellSize) {
                CellSize cellUnitSize2 = (CellSize) obj;
                if (h4.f_2.b(this.width, cellUnitSize2.width) && h4.f_2.b(this.height, cellUnitSize2.height)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 * hash(width) + hash(height), so swapping width and height usually yields a
        // different hash.
        return Float.hashCode(this.height) + (Float.hashCode(this.width) * 31);
    }

    /**
     * The output is "CellSize(width=", then the width, then ", height=", then the height formatted
     * by h4.f_2.c, then a closing parenthesis.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("CellSize(width=");
        ComposeNavHelper.appendValue(this.width, sb, ", height=");
        sb.append((Object) h4.f_2.c(this.height));
        sb.append(')');
        return sb.toString();
    }

}
