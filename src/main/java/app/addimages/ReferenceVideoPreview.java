/*
 * Calls ReferenceMediaKt.ReferenceVideoItem again with the captured modifier, video, size and
 * remove callback, discarding the int given to invoke.
 */
package app.addimages;

import com.lanrovo.core.model.obmelio.ReferenceVideo;

import fj0.f0_2;

public final class ReferenceVideoPreview implements uj0.e_2 {
    public final i2.q_2 modifier;
    public final ReferenceVideo video;
    public final float size;
    public final uj0.c_2 onRemove;

    public ReferenceVideoPreview(i2.q_2 modifier, ReferenceVideo video, float size, uj0.c_2 onRemove, int changed) {
        this.modifier = modifier;
        this.video = video;
        this.size = size;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u1.o_2 composer = (u1.o_2) obj;
        ((Number) obj2).intValue();
        // The flags are always u1.p_2.H(1), and no stored flag value is involved.
        int update = u1.p_2.H(1);
        ReferenceMediaKt.ReferenceVideoItem(this.modifier, this.video, this.size, this.onRemove, composer, update);
        return f0_2.a;
    }
}
