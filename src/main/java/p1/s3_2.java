/*
 * Stores the arguments of one of two calls for invoke to repeat, with g fixed by the constructor.
 * Form 0 holds a modifier, shape, two colors, an elevation, a border, content and changed flags,
 * and forwards them to x3_2.c. Form 1 holds a float value, a count, two colors, leading and
 * trailing functions, content and a modifier, and forwards them to ImageComposable.Image.
 */
package p1;

import app.ui9.ImageComposable;

public final class s3_2 implements ai0.e_2 {
    // Selects which of the two merged lambda bodies runs.
    public final int g;
    /**
     * Holds the changed flags in form 0 but the count in form 1, so only case 0 ORs it with 1.
     */
    public final int r;
    public final i2.q_2 y;
    public final long J;
    public final long K;
    /**
     * Holds the shape in form 0 and the trailing ai0.f_2 in form 1. O likewise holds the border or
     * the leading ai0.e_2.
     */
    public final Object N;
    public final Object O;
    /**
     * Holds the elevation in form 0 and the value in form 1, and is passed in a different argument
     * position in each.
     */
    public final float L;
    public final c2.f_2 M;

    public s3_2(float value, int count, int unused, long firstColor, long secondColor, ai0.e_2 leading, ai0.f_2 trailing, c2.f_2 content, i2.q_2 modifier) {
        this.g = 1;
        this.r = count;
        this.y = modifier;
        this.J = firstColor;
        this.K = secondColor;
        this.N = trailing;
        this.O = leading;
        this.L = value;
        this.M = content;
    }

    public s3_2(i2.q_2 modifier, p2.l0_2 shape, long color, long contentColor, float elevation, i0.v2_2 border, c2.f_2 content, int changed) {
        this.g = 0;
        this.y = modifier;
        this.N = shape;
        this.J = color;
        this.K = contentColor;
        this.L = elevation;
        this.O = border;
        this.M = content;
        this.r = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.g) {
            case 0:
                p2.l0_2 shape = (p2.l0_2) this.N;
                i0.v2_2 border = (i0.v2_2) this.O;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = u1.p_2.H(this.r | 1);
                x3_2.c(this.y, shape, this.J, this.K, this.L, border, this.M, composer, updatedFlags);
                break;
            default:
                ai0.f_2 trailing = (ai0.f_2) this.N;
                ai0.e_2 leading = (ai0.e_2) this.O;
                u1.o_2 composer2 = (u1.o_2) obj;
                ((Integer) obj2).intValue();
                // Form 1 stores no flags, so a fixed constant goes through H instead. r is the
                // count here and is passed to Image on its own.
                int updatedFlags2 = u1.p_2.H(14155825);
                ImageComposable.Image(this.L, this.r, updatedFlags2, this.J, this.K, leading, trailing, this.M, this.y, composer2);
                break;
        }
        return lh0.e0_2.a;
    }
}
