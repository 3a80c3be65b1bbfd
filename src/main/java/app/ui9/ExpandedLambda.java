/*
 * Holds the five arguments of an ImageComposable.renderExpanded call and replays it when invoked
 * with a composer as the first argument.
 */
package app.ui9;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes ImageComposable.renderExpanded.
 */
public final class ExpandedLambda implements Function2 {
    public final boolean expanded;
    public final ai0.c_2 onDismiss;
    public final i2.q_2 modifier;
    public final boolean enabled;
    public final c2.f_2 alignment;

    public ExpandedLambda(boolean expanded, ai0.c_2 onDismiss, i2.q_2 modifier, boolean enabled, c2.f_2 alignment, int i) {
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.enabled = enabled;
        this.alignment = alignment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The second argument is never read.
        u1.o_2 composer = (u1.o_2) p1;
        // The flags are the fixed value 221185 passed through u1.p_2.H, so every replay hands
        // renderExpanded the same flag word.
        int ch = u1.p_2.H(221185);
        ImageComposable.renderExpanded(
                expanded,
                onDismiss,
                modifier,
                enabled,
                alignment,
                composer,
                ch
        );
        return Unit.INSTANCE;
    }
}
