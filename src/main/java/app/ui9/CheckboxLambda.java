/*
 * Two-argument callback that repeats a NavItemContent.NavItem call. It passes the captured
 * modifier, checked state, change handler, enabled flag, border width and CheckboxColors, with the
 * composer taken from its first argument.
 */
package app.ui9;

public final class CheckboxLambda implements ai0.e_2 {
    public final i2.q_2 modifier;
    public final boolean checked;
    public final ai0.c_2 onCheckedChange;
    public final boolean enabled;
    public final float borderWidth;
    public final CheckboxColors colors;
    public final int changed;

    public CheckboxLambda(i2.q_2 modifier, boolean checked, ai0.c_2 onCheckedChange, boolean enabled, float borderWidth, CheckboxColors colors, int changed) {

        this.modifier = modifier;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.borderWidth = borderWidth;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        u1.o_2 composer = (u1.o_2) p1;
        ((Integer) p2).intValue();
        // Bit 0 of changed is set before it goes through u1.p_2.H; for example, 2 becomes 3. The
        // Integer second argument is unboxed and otherwise ignored.
        int flags = u1.p_2.H(changed | 1);
        NavItemContent.NavItem(modifier, checked, onCheckedChange, enabled, borderWidth, colors, composer, flags);
        return lh0.e0_2.a;
    }
}
