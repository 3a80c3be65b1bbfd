/*
 * Holds four fixed padding amounts and resolves the horizontal pair against layout direction.
 * Under Ltr, c returns start and b returns end; under any other direction they swap. a and d
 * return bottom and top whatever the direction.
 */
package i0;

public final class a2_2 implements w1_2 {
    public final float d;
    public final float c;
    public final float a;
    public final float b;

    public a2_2(float start, float top, float end, float bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
        // The non-short-circuit & evaluates all four tests. A NaN value also fails, because every
        // comparison with NaN is false.
        if (!(start >= 0.0f & top >= 0.0f & end >= 0.0f & bottom >= 0.0f)) {
            j0.a_2.a("Padding must be non-negative");
        }
    }

    @Override
    public final float a() {
        return this.d;
    }

    @Override
    public final float b(h4.m_2 layoutDirection) {
        // Example: a2_2(4, 2, 8, 6) gives b = 8 under Ltr and 4 otherwise, and c gives 4 and 8.
        return layoutDirection == h4.m_2.Ltr ? this.c : this.a;
    }

    @Override
    public final float c(h4.m_2 layoutDirection) {
        return layoutDirection == h4.m_2.Ltr ? this.a : this.c;
    }

    @Override
    public final float d() {
        return this.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof a2_2) {
            a2_2 other = (a2_2) obj;
            return h4.f_2.b(this.a, other.a) && h4.f_2.b(this.b, other.b) && h4.f_2.b(this.c, other.c) && h4.f_2.b(this.d, other.d);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.d) + v4.d_2.b(v4.d_2.b(Float.hashCode(this.a) * 31, this.b, 31), this.c, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaddingValues(start=");
        a0.w_2.q(this.a, sb, ", top=");
        a0.w_2.q(this.b, sb, ", end=");
        a0.w_2.q(this.c, sb, ", bottom=");
        sb.append((Object) h4.f_2.c(this.d));
        sb.append(')');
        return sb.toString();
    }
}
