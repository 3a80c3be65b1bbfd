/*
 * Captures a modifier, an elevation and two int flag values, then replays
 * ImageComposable.renderElevated with the composer given to invoke.
 */
package app.ui9;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes ImageComposable.renderElevated.
 */
public final class ModifiedLambdaN implements Function2 {
    public final i2.q_2 modifier;
    public final float elevation;
    public final int changedFlags;
    public final int changed;

    public ModifiedLambdaN(i2.q_2 modifier, float elevation, int changedFlags, int i) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.changed = i;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        u1.o_2 composer = (u1.o_2) p1;
        // Only changedFlags gets bit 0 set and goes through u1.p_2.H; changed is passed on as
        // stored, as the last argument.
        int ch = u1.p_2.H(changedFlags | 1);
        ImageComposable.renderElevated(
                modifier,
                elevation,
                composer,
                ch,
                changed
        );
        return Unit.INSTANCE;
    }
}
