/*
 * Holds one icon tint, always ColorPalette.gray96 because the constructor takes no arguments, with
 * equals, hashCode and toString over that field. ThemedContent provides a new instance through
 * ChipShapes.shapes.
 */
package app.factory;

import app.color.ColorValue;

public final class TintTheme {
    public final long iconTint;

    public TintTheme() {
        this.iconTint = ColorPalette.gray96;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TintTheme)) {
            return false;
        }
        if (!ColorValue.areEqual(this.iconTint, ((TintTheme) obj).iconTint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int unsignedLong = ColorValue.Zero;
        return Long.hashCode(this.iconTint);
    }

    @Override
    public final String toString() {
        return "TintTheme(iconTint=" + ColorValue.describe(this.iconTint) + ")";
    }
}
