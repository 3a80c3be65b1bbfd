package p1;

import app.ui9.ImageComposable;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Two variants share these fields. r is the count or the changed flags; N and O hold trailing and
 * leading, or shape and border.
 */
public final class s3_2 implements kotlin.jvm.functions.Function2 {
    // Selects which of the two merged lambda bodies runs.
    public final int g;
    public final int r;
    public final Modifier y;
    public final long J;
    public final long K;
    public final Object N;
    public final Object O;
    public final float L;
    public final ComposableLambda M;

    /**
     * Sets g to 1; the unused argument is not stored.
     */
    public s3_2(float value, int count, int unused, long firstColor, long secondColor, kotlin.jvm.functions.Function2 leading, kotlin.jvm.functions.Function3 trailing, ComposableLambda content, Modifier modifier) {
        this.g = 1;
        this.r = count;
        this.y = modifier;
        this.J = firstColor;
        this.K = secondColor;
        this.N = trailing;
        this.O = leading;
        this.L = value;
        this.M = content;
    }

    public s3_2(Modifier modifier, Shape shape, long color, long contentColor, float elevation, i0.v2_2 border, ComposableLambda content, int changed) {
        this.g = 0;
        this.y = modifier;
        this.N = shape;
        this.J = color;
        this.K = contentColor;
        this.L = elevation;
        this.O = border;
        this.M = content;
        this.r = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.g) {
            case 0:
                Shape shape = (Shape) this.N;
                i0.v2_2 border = (i0.v2_2) this.O;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only variant 0 forwards stored flags, with the low bit set.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.r | 1);
                x3_2.c(this.y, shape, this.J, this.K, this.L, border, this.M, composer, updatedFlags);
                break;
            default:
                kotlin.jvm.functions.Function3 trailing = (kotlin.jvm.functions.Function3) this.N;
                kotlin.jvm.functions.Function2 leading = (kotlin.jvm.functions.Function2) this.O;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This variant forwards a fixed flag value rather than anything captured from its
                // caller.
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(14155825);
                ImageComposable.Image(this.L, this.r, updatedFlags2, this.J, this.K, leading, trailing, this.M, this.y, composer2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
