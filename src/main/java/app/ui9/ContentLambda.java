/*
 * Two-argument callback that repeats an ImageComposable.render call. It passes the captured image
 * id, modifier, two colours, click handler, content and label, with the composer taken from its
 * first argument.
 */
package app.ui9;

public final class ContentLambda implements ai0.e_2 {
    public final int imageId;
    public final i2.q_2 modifier;
    public final long tint;
    public final long background;
    public final ai0.f_2 onClick;
    public final ai0.e_2 content;
    public final c2.f_2 label;
    public final int changed;
    public final int changed1;

    public ContentLambda(int imageRes, i2.q_2 modifier, long tint, long background, ai0.f_2 onClick, ai0.e_2 content, c2.f_2 label, int changed, int changed1) {

        this.imageId = imageRes;
        this.modifier = modifier;
        this.tint = tint;
        this.background = background;
        this.onClick = onClick;
        this.content = content;
        this.label = label;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        u1.o_2 composer = (u1.o_2) p1;
        ((Integer) p2).intValue();
        // Only changed has bit 0 set and goes through u1.p_2.H. changed1 is forwarded as captured,
        // and the Integer second argument is unboxed and otherwise ignored.
        int flags = u1.p_2.H(changed | 1);
        int flags1 = changed1;
        ImageComposable.render(imageId, modifier, tint, background, onClick, content, label, composer, flags, flags1);
        return lh0.e0_2.a;
    }
}
