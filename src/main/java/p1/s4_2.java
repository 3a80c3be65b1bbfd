package p1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.graphics.Shape;

/**
 * Holds every argument of u4_2.a so that invoke can repeat the call on host with the same values.
 */
public final class s4_2 implements kotlin.jvm.functions.Function2 {
    public final u4_2 g;
    public final boolean r;
    public final boolean y;
    public final MutableInteractionSource J;
    public final Modifier K;
    public final ea_2 L;
    public final Shape M;
    public final float N;
    public final float O;
    public final int P;
    public final int Q;

    public s4_2(u4_2 host, boolean enabled, boolean isError, MutableInteractionSource interactionSource, Modifier modifier, ea_2 colors, Shape shape, float focusedWidth, float unfocusedWidth, int changed, int defaults) {
        this.g = host;
        this.r = enabled;
        this.y = isError;
        this.J = interactionSource;
        this.K = modifier;
        this.L = colors;
        this.M = shape;
        this.N = focusedWidth;
        this.O = unfocusedWidth;
        this.P = changed;
        this.Q = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the stored changed flags; the defaults in Q are passed as
        // captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.P | 1);
        this.g.a(this.r, this.y, this.J, this.K, this.L, this.M, this.N, this.O, composer, updatedFlags, this.Q);
        return kotlin.Unit.INSTANCE;
    }
}
