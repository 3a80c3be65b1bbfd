/*
 * Holds three colors, top, bottom and container, as an immutable value that is compared and hashed
 * on all three. The constructor always sets top and bottom to ColorValue.Transparent. It takes
 * container from its first argument unless bit 4 of the second is set, in which case container is
 * Transparent too.
 */
package app.factory;

import app.color.ColorValue;

import app.dispatch.ComposeNavHelper;

import app.util.HashUtils;

public final class GradientColors {
    public final long bottom;
    public final long container;
    public final long top;

    /**
     * Example: ThemeDefaults passes (ColorValue.OnPrimary, 3). Because 3 & 4 is 0, container
     * becomes OnPrimary; a flag of 4, 5, 6 or 7 would make all three colors Transparent.
     */
    public GradientColors(long j, int i) {
        long containerColor;
        if ((i & 4) != 0) {
            containerColor = ColorValue.Transparent;
        } else {
            containerColor = j;
        }
        this.top = ColorValue.Transparent;
        this.bottom = this.top;
        this.container = containerColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradientColors)) {
            return false;
        }
        if (!ColorValue.areEqual(this.top, ((GradientColors) obj).top) || !ColorValue.areEqual(this.bottom, ((GradientColors) obj).bottom) || !ColorValue.areEqual(this.container, ((GradientColors) obj).container)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int unsignedLong = ColorValue.Zero;
        return Long.hashCode(this.container) + HashUtils.hashLong(Long.hashCode(this.top) * 31, this.bottom, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GradientColors(top=");
        ComposeNavHelper.appendColor(this.top, ", bottom=", sb);
        ComposeNavHelper.appendColor(this.bottom, ", container=", sb);
        String str = ColorValue.describe(this.container);
        sb.append(str);
        sb.append(')');
        return sb.toString();
    }
}
