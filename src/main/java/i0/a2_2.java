package i0;

import androidx.compose.foundation.layout.PaddingValues;
import app.compose.unmangled.Dps;
import androidx.compose.ui.unit.LayoutDirection;

public final class a2_2 implements PaddingValues {
    public final float d;
    public final float c;
    public final float a;
    public final float b;

    public a2_2(float start, float top, float end, float bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
        // The non-short-circuit & evaluates all four checks, and a NaN side fails >= and so also
        // reaches the message.
        if (!(start >= 0.0f & top >= 0.0f & end >= 0.0f & bottom >= 0.0f)) {
            j0.a_2.a("Padding must be non-negative");
        }
    }

    /**
     * a() returns bottom and d() returns top, so the accessor letters do not follow the field
     * letters.
     */
    @Override
    public final float a() {
        return this.d;
    }

    @Override
    public final float b(LayoutDirection layoutDirection) {
        // In Ltr the right side is end; in any other direction it is start.
        return layoutDirection == LayoutDirection.Ltr ? this.c : this.a;
    }

    @Override
    public final float c(LayoutDirection layoutDirection) {
        // The mirror of b(): start in Ltr, end otherwise.
        return layoutDirection == LayoutDirection.Ltr ? this.a : this.c;
    }

    @Override
    public final float d() {
        return this.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof a2_2) {
            a2_2 other = (a2_2) obj;
            return (this.a) == (other.a) && (this.b) == (other.b) && (this.c) == (other.c) && (this.d) == (other.d);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // All four sides feed the hash, matching the four comparisons in equals.
        return Float.hashCode(this.d) + v4.d_2.b(v4.d_2.b(Float.hashCode(this.a) * 31, this.b, 31), this.c, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaddingValues(start=");
        sb.append(Dps.toString(this.a)).append(", top=");
        sb.append(Dps.toString(this.b)).append(", end=");
        sb.append(Dps.toString(this.c)).append(", bottom=");
        sb.append((Object) Dps.toString(this.d));
        sb.append(')');
        return sb.toString();
    }
}
