/*
 * Value object for one icon tint, always Palette.BLACK_SURFACE. equals uses
 * ColorDefaults.areEqual, hashCode is Long.hashCode of the tint, and toString prints it through
 * ColorDefaults.asString.
 */
package app.theme2;

import app.graphics.ColorDefaults;

public final class TintTheme {
    public final long iconTint;

    /**
     * Takes no arguments, so every instance holds the same tint and the same hash code.
     */
    public TintTheme() {
        this.iconTint = Palette.BLACK_SURFACE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TintTheme)) return false;
        return ColorDefaults.areEqual(this.iconTint, ((TintTheme) obj).iconTint);
    }

    @Override
    public final int hashCode() {
        int i2 = ColorDefaults.marker;
        return Long.hashCode(this.iconTint);
    }

    @Override
    public final String toString() {
        return "TintTheme(iconTint=" + ((Object) ColorDefaults.asString(this.iconTint)) + ')';
    }
}
