/*
 * Calls ReferenceMediaKt.AddMediaButton again with the captured arguments; the int given to invoke
 * is read and discarded.
 */
package app.addimages;

import fj0.f0_2;

public final class ReferenceImageContent implements uj0.e_2 {
    public final i2.q_2 modifier;
    public final uj0.a_2 onClick;
    public final float size;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ReferenceImageContent(i2.q_2 modifier, uj0.a_2 onClick, float size, boolean enabled, int changed, int defaults) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.size = size;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u1.o_2 composer = (u1.o_2) obj;
        ((Number) obj2).intValue();
        // The stored changed flags get bit 1 set before u1.p_2.H, so 6 becomes 7. defaults is
        // passed through unchanged.
        int update = u1.p_2.H(this.changed | 1);
        ReferenceMediaKt.AddMediaButton(this.modifier, this.onClick, this.size, this.enabled, composer, update, this.defaults);
        return f0_2.a;
    }
}
