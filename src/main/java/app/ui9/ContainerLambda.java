/*
 * Stores the four arguments and the change flags of one ImageComposable.renderContainer call, and
 * replays that call through invoke with the composer passed as its first argument.
 */
package app.ui9;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes ImageComposable.renderContainer.
 */
public final class ContainerLambda implements Function2 {
    public final i2.q_2 modifier;
    public final long containerColor;
    public final boolean checked;
    public final c2.f_2 alignment;
    public final int changed;

    public ContainerLambda(i2.q_2 modifier, long containerColor, boolean checked, c2.f_2 alignment, int i) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.checked = checked;
        this.alignment = alignment;
        this.changed = i;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        u1.o_2 composer = (u1.o_2) p1;
        // Bit 0 is forced on before the flags go through u1.p_2.H; for example, stored flags 6
        // become 7.
        int ch = u1.p_2.H(changed | 1);
        ImageComposable.renderContainer(
                modifier,
                containerColor,
                checked,
                alignment,
                composer,
                ch
        );
        return Unit.INSTANCE;
    }
}
