package app.size;

import app.imaging.ComposeUiUtils;

/**
 * Strictly positive pixel size that compares by value; hashCode is the pixel count and toString
 * prints only the number.
 */
public final class PixelDimension
        extends ComposeUiUtils {

    public final int px;

    public PixelDimension(int px) {
        this.px = px;
        // Zero or negative values throw; for example, new PixelDimension(0) fails with
        // IllegalArgumentException.
        if (px <= 0) throw new IllegalArgumentException("px must be > 0.");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PixelDimension) && this.px == ((PixelDimension) obj).px;
    }

    public final int hashCode() {
        return this.px;
    }

    public final String toString() {
        return String.valueOf(this.px);
    }
}
