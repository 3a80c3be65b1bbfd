/*
 * Captures twelve arguments for ScreenContent.render and repeats that call each time invoke
 * receives a composer, returning lh0.e0_2.a.
 */
package app.ui6;

import app.ui.compose2.Density;

public final class ScreenContentLambda implements ai0.e_2 {

    public final b1.g_2 state;
    public final i2.q_2 modifier;
    public final boolean enabled;
    public final u3.p0_2 textStyle;
    public final ColorsProvider colors;
    public final Density density;
    public final s0.z0_2 keyboardOptions;
    public final b1.f_2 interactionSource;
    public final a0.x2_2 scrollState;
    public final p2.l0_2 shape;
    public final ContentSpec spec;
    public final i0.v1_2 padding;

    public ScreenContentLambda(b1.g_2 state, i2.q_2 modifier, boolean enabled, u3.p0_2 textStyle,
            ColorsProvider colors, Density density, s0.z0_2 keyboardOptions, b1.f_2 interactionSource,
            a0.x2_2 scrollState, p2.l0_2 shape, ContentSpec spec, i0.v1_2 padding, int i) {
        super();
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.colors = colors;
        this.density = density;
        this.keyboardOptions = keyboardOptions;
        this.interactionSource = interactionSource;
        this.scrollState = scrollState;
        this.shape = shape;
        this.spec = spec;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        u1.o_2 composer = (u1.o_2) object;
        // The flags for the call are computed from the constant 1 through u1.p_2.H on every
        // invocation, whatever invoke's arguments are.
        int i = u1.p_2.H(1);
        // Fields are passed in constructor order, and the composer is the first invoke argument
        // cast to u1.o_2.
        ScreenContent.render(this.state, this.modifier, this.enabled, this.textStyle, this.colors, this.density,
                this.keyboardOptions, this.interactionSource, this.scrollState, this.shape, this.spec, this.padding,
                composer, i);
        return lh0.e0_2.a;
    }
}
