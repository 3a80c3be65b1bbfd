/*
 * Calls ReferenceMediaKt.ReferenceImageItem again with the captured modifier, image, size, remove
 * callback and flags; the int passed to invoke is read and discarded.
 */
package app.addimages;

import com.lanrovo.core.model.obmelio.ReferenceImage;

import fj0.f0_2;

public final class ReferenceImagePreview implements uj0.e_2 {
    public final i2.q_2 modifier;
    public final ReferenceImage image;
    public final float size;
    public final uj0.c_2 onRemove;
    public final int changed;
    public final int defaults;

    public ReferenceImagePreview(i2.q_2 modifier, ReferenceImage image, float size, uj0.c_2 onRemove, int changed, int defaults) {
        this.modifier = modifier;
        this.image = image;
        this.size = size;
        this.onRemove = onRemove;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u1.o_2 composer = (u1.o_2) obj;
        ((Number) obj2).intValue();
        // Bit 1 is OR-ed into changed before u1.p_2.H, so a changed value of 0 reaches it as 1.
        int update = u1.p_2.H(this.changed | 1);
        ReferenceMediaKt.ReferenceImageItem(this.modifier, this.image, this.size, this.onRemove, composer, update, this.defaults);
        return f0_2.a;
    }
}
