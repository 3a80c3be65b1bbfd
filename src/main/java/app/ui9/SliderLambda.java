/*
 * Two-argument callback that repeats an ImageComposable.renderSlider call. It passes the captured
 * modifier, value, maximum, step count, track brush and padding.
 */
package app.ui9;

import app.compose5.v1_2;

public final class SliderLambda implements ai0.e_2 {
    public final i2.q_2 modifier;
    public final float value;
    public final float maxValue;
    public final int steps;
    public final p2.l0_2 trackBrush;
    public final v1_2 padding;
    public final int changed;
    public final int changed1;

    public SliderLambda(i2.q_2 modifier, float value, float maxValue, int steps, p2.l0_2 trackBrush, v1_2 padding, int changed, int changed1) {


        this.modifier = modifier;
        this.value = value;
        this.maxValue = maxValue;
        this.steps = steps;
        this.trackBrush = trackBrush;
        this.padding = padding;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        u1.o_2 composer = (u1.o_2) p1;
        ((Integer) p2).intValue();

        // Bit 0 of changed is forced on before u1.p_2.H. changed1 is forwarded as captured, and
        // the Integer second argument is only unboxed.
        int flags = u1.p_2.H(changed | 1);
        ImageComposable.renderSlider(modifier, value, maxValue, steps, trackBrush, padding, composer, flags, changed1);
        return lh0.e0_2.a;
    }
}
