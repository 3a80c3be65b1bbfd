/*
 * Two-argument callback that repeats an ImageComposable.renderProgress call with the captured
 * modifier and progress.
 */
package app.ui9;

public final class ProgressLambda implements ai0.e_2 {
    public final i2.q_2 modifier;
    public final float progress;

    public ProgressLambda(i2.q_2 modifier, float progress, int changed) {

        this.modifier = modifier;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        u1.o_2 composer = (u1.o_2) p1;
        ((Integer) p2).intValue();

        // Flags always come from u1.p_2.H(7), whatever the constructor received.
        int flags = u1.p_2.H(7);
        ImageComposable.renderProgress(modifier, progress, composer, flags);
        return lh0.e0_2.a;
    }
}
