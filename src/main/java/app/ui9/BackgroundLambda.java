/*
 * Two-argument callback that repeats a TooltipComposable.StatefulTooltip call with the values it
 * captured. It takes the composer from its first argument and adjusts the first change mask before
 * forwarding.
 */
package app.ui9;

import app.ui6.ab_2;

public final class BackgroundLambda implements ai0.e_2 {
    public final i2.q_2 modifier;
    public final ab_2 visibilityState;
    public final c2.f_2 anchor;
    public final float spacing;
    public final long backgroundColor;
    public final c2.f_2 tooltip;
    public final int changed;
    public final int changed1;

    public BackgroundLambda(i2.q_2 modifier, ab_2 visibilityState, c2.f_2 anchor, float spacing, long backgroundColor, c2.f_2 tooltip, int changed, int changed1) {

        this.modifier = modifier;
        this.visibilityState = visibilityState;
        this.anchor = anchor;
        this.spacing = spacing;
        this.backgroundColor = backgroundColor;
        this.tooltip = tooltip;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The second argument must be an Integer. It is unboxed and otherwise ignored.
        u1.o_2 composer = (u1.o_2) p1;
        ((Integer) p2).intValue();

        // Bit 0 of the captured changed value is set before it goes through u1.p_2.H; for example,
        // changed 4 becomes 5. changed1 is forwarded as captured.
        int flags = u1.p_2.H(changed | 1);
        int changed1 = this.changed1;

        TooltipComposable.StatefulTooltip(modifier, visibilityState, anchor, spacing, backgroundColor, tooltip, composer, flags, changed1);
        return lh0.e0_2.a;
    }
}
