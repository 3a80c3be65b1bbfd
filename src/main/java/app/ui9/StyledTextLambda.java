/*
 * Keeps a modifier, text, style and duration, and replays ImageComposable.renderStyledText with
 * them and the composer passed to invoke.
 */
package app.ui9;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes ImageComposable.renderStyledText.
 */
public final class StyledTextLambda implements Function2 {
    public final i2.q_2 modifier;
    public final String text;
    public final u3.p0_2 style;
    public final long duration;

    public StyledTextLambda(i2.q_2 modifier, String text, u3.p0_2 style, long duration, int i) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.duration = duration;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        u1.o_2 composer = (u1.o_2) p1;
        // The flag word is always 0 | 1 = 1 before u1.p_2.H, whatever the constructor's trailing
        // int was, since that int is not kept.
        int ch = u1.p_2.H(0 | 1);
        ImageComposable.renderStyledText(
                modifier,
                text,
                style,
                duration,
                composer,
                ch
        );
        return Unit.INSTANCE;
    }
}
