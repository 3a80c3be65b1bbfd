/*
 * Holds the arguments for a t5.a call and repeats that call from invoke. It passes the composer it
 * receives, the changed flags L ORed with 1 and sent through H, and M unchanged.
 */
package p1;

public final class s5_2 implements ai0.e_2 {
    public final boolean g;
    public final ai0.a_2 r;
    public final i2.q_2 y;
    public final boolean J;
    public final r5_2 K;
    public final int L;
    public final int M;

    public s5_2(boolean selected, ai0.a_2 onClick, i2.q_2 modifier, boolean enabled, r5_2 colors, int changed, int defaults) {
        this.g = selected;
        this.r = onClick;
        this.y = modifier;
        this.J = enabled;
        this.K = colors;
        this.L = changed;
        this.M = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u1.o_2 composer = (u1.o_2) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = u1.p_2.H(this.L | 1);
        // Arguments keep the constructor's order, with the composer and both ints appended.
        t5.a(this.g, this.r, this.y, this.J, this.K, composer, updatedFlags, this.M);
        return lh0.e0_2.a;
    }
}
