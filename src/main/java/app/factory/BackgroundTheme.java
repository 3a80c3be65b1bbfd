/*
 * Pairs a color with a tonal elevation as an immutable value that is compared and hashed on both
 * fields; ThemedContent builds one from defaultTheme and provides it through CardShapes.shapes.
 */
package app.factory;

import app.color.ColorValue;

import app.dispatch.ComposeNavHelper;

import app.ui.density.IntList;

public final class BackgroundTheme {
    public final long color;
    public final float tonalElevation;

    /**
     * Parameters come as (tonalElevation, color), the reverse of the field order. ThemedContent
     * passes 2 and the scheme's p color, which gives tonalElevation 2.0f.
     */
    public BackgroundTheme(float tonalElevation, long color) {
        this.color = color;
        this.tonalElevation = tonalElevation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BackgroundTheme) {
                BackgroundTheme backgroundTheme = (BackgroundTheme) obj;
                // Both fields must match: the color is checked with ColorValue.areEqual and the
                // elevation with IntList.areEqual.
                if (ColorValue.areEqual(this.color, backgroundTheme.color) && IntList.areEqual(this.tonalElevation, backgroundTheme.tonalElevation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int unsignedLong = ColorValue.Zero;
        // The result is Long.hashCode(color) * 31 + Float.hashCode(tonalElevation), built from the
        // same two fields that equals compares.
        int iUnsignedLong2 = Long.hashCode(this.color) * 31;
        return Float.hashCode(this.tonalElevation) + iUnsignedLong2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BackgroundTheme(color=");
        ComposeNavHelper.appendColor(this.color, ", tonalElevation=", sb);
        sb.append(IntList.describe(this.tonalElevation));
        sb.append(')');
        return sb.toString();
    }
}
