/*
 * Value object that pairs a packed color with a tonal elevation. equals checks the color through
 * ColorDefaults.areEqual and the elevation through TabSlotWidth.areEqual; hashCode and toString
 * use the same two fields.
 */
package app.theme2;

import app.coroutine.Tuple;

import app.graphics.ColorDefaults;

import app.ui.density.TabSlotWidth;

public final class BackgroundTheme {
    public final long color;
    public final float tonalElevation;

    /**
     * Elevation comes first and color second, the reverse of the field order; ThemeDefaults passes
     * 2F and the AppColors surface.
     */
    public BackgroundTheme(float tonalElevation, long color) {
        this.color = color;
        this.tonalElevation = tonalElevation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BackgroundTheme)) return false;
        BackgroundTheme backgroundTheme = (BackgroundTheme) obj;
        return ColorDefaults.areEqual(this.color, backgroundTheme.color) && TabSlotWidth.areEqual(this.tonalElevation, backgroundTheme.tonalElevation);
    }

    @Override
    public final int hashCode() {
        int i2 = ColorDefaults.marker;
        // The color hash times 31, plus the elevation hash. For example, a color hash of 1 and an
        // elevation hash of 2 give 33.
        return Float.hashCode(this.tonalElevation) + Long.hashCode(this.color) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackgroundTheme(color=");
        Tuple.appendColor(this.color, ", tonalElevation=", sb);
        sb.append((Object) TabSlotWidth.asString(this.tonalElevation));
        sb.append(')');
        return sb.toString();
    }
}
