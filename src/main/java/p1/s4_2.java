/*
 * Stores the arguments of a call on a u4_2 host so that invoke can repeat it. Given a composer and
 * an Integer, invoke passes every stored field back to g.a in constructor order, then appends the
 * composer and the flags. The class has a single fixed target, so unlike r_2 or s3_2 it needs no
 * selector field.
 */
package p1;

public final class s4_2 implements ai0.e_2 {
    public final u4_2 g;
    public final boolean r;
    public final boolean y;
    public final g0.k J;
    public final i2.q_2 K;
    public final ea_2 L;
    public final p2.l0_2 M;
    public final float N;
    public final float O;
    public final int P;
    public final int Q;

    public s4_2(u4_2 host, boolean enabled, boolean isError, g0.k interactionSource, i2.q_2 modifier, ea_2 colors, p2.l0_2 shape, float focusedWidth, float unfocusedWidth, int changed, int defaults) {
        this.g = host;
        this.r = enabled;
        this.y = isError;
        this.J = interactionSource;
        this.K = modifier;
        this.L = colors;
        this.M = shape;
        this.N = focusedWidth;
        this.O = unfocusedWidth;
        this.P = changed;
        this.Q = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u1.o_2 composer = (u1.o_2) obj;
        ((Integer) obj2).intValue();
        // P, the changed flags, is ORed with 1 before H. Q goes through unchanged as the defaults
        // in the last position.
        int updatedFlags = u1.p_2.H(this.P | 1);
        this.g.a(this.r, this.y, this.J, this.K, this.L, this.M, this.N, this.O, composer, updatedFlags, this.Q);
        return lh0.e0_2.a;
    }
}
