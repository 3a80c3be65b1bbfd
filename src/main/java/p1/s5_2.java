package p1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Holds the arguments of t5.a so that invoke can repeat that call. Only the changed flags in L get
 * their low bit set first.
 */
public final class s5_2 implements kotlin.jvm.functions.Function2 {
    public final boolean g;
    public final kotlin.jvm.functions.Function0 r;
    public final Modifier y;
    public final boolean J;
    public final r5_2 K;
    public final int L;
    public final int M;

    public s5_2(boolean selected, kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, r5_2 colors, int changed, int defaults) {
        this.g = selected;
        this.r = onClick;
        this.y = modifier;
        this.J = enabled;
        this.K = colors;
        this.L = changed;
        this.M = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.L | 1);
        t5.a(this.g, this.r, this.y, this.J, this.K, composer, updatedFlags, this.M);
        return kotlin.Unit.INSTANCE;
    }
}
