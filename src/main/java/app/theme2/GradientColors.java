/*
 * Three packed colors with value equality. The constructor always sets top and bottom to
 * ColorDefaults.UNSPECIFIED. It keeps the given container unless the flag has bit value 4 set;
 * equals and hashCode read all three fields.
 */
package app.theme2;

import app.coroutine.Tuple;

import app.graphics.ColorDefaults;

import app.common.text.Dispatcher;

public final class GradientColors {
    public final long top;
    public final long bottom;
    public final long container;

    public GradientColors(long container, int i) {
        long unspecified = ColorDefaults.UNSPECIFIED;
        // ThemeDefaults passes 3, and 3 & 4 is 0, so its container stays ColorDefaults.CONTAINER.
        // A flag of 4 or 7 would replace the container with UNSPECIFIED.
        if ((i & 4) != 0) {
            container = unspecified;
        }
        this.top = unspecified;
        // bottom copies top, so the two are always equal in instances built here.
        this.bottom = this.top;
        this.container = container;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GradientColors)) return false;
        GradientColors primaryBackground = (GradientColors) obj;
        // Fields are compared in the order top, bottom, container, stopping at the first mismatch.
        if (!ColorDefaults.areEqual(this.top, primaryBackground.top)) return false;
        if (!ColorDefaults.areEqual(this.bottom, primaryBackground.bottom)) return false;
        return ColorDefaults.areEqual(this.container, primaryBackground.container);
    }

    @Override
    public final int hashCode() {
        int i2 = ColorDefaults.marker;
        return Long.hashCode(this.container) + Dispatcher.mixHash(Long.hashCode(this.top) * 31, this.bottom, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GradientColors(top=");
        Tuple.appendColor(this.top, ", bottom=", sb);
        Tuple.appendColor(this.bottom, ", container=", sb);
        sb.append((Object) ColorDefaults.asString(this.container));
        sb.append(')');
        return sb.toString();
    }
}
