/*
 * Two-argument callback that repeats an ImageComposable.renderButton call. It passes the captured
 * modifier, text, enabled flag, four colours, shape and click handler, with the composer taken
 * from its first argument.
 */
package app.ui9;

public final class ScaffoldLambda implements ai0.e_2 {
    public final i2.q_2 modifier;
    public final String text;
    public final boolean enabled;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final u3.p0_2 shape;
    public final ai0.a_2 onClick;
    public final int changed;
    public final int changed1;

    /**
     * Stores every argument unchecked. The two trailing ints are used only in invoke.
     */
    public ScaffoldLambda(i2.q_2 modifier, String text, boolean enabled, long containerColor, long contentColor, long borderColor, long disabledColor, u3.p0_2 shape, ai0.a_2 onClick, int changed, int changed1) {

        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.shape = shape;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        u1.o_2 composer = (u1.o_2) p1;
        ((Integer) p2).intValue();

        // Bit 0 of changed is forced on before u1.p_2.H; for example, changed 6 becomes 7.
        // changed1 is forwarded unchanged, and the Integer second argument is unboxed and
        // otherwise ignored.
        int flags = u1.p_2.H(changed | 1);
        ImageComposable.renderButton(modifier, text, enabled, containerColor, contentColor, borderColor, disabledColor, shape, onClick, composer, flags, changed1);
        return lh0.e0_2.a;
    }
}
