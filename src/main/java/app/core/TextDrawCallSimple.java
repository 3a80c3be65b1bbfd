/*
 * Stores the arguments of a ShimmerComposables.shimmer call so that it can be invoked again as a
 * two-argument function taking a Composer. invoke replays the call with the stored modifier,
 * color, start index and flags.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.runtime.p_2;
import app.ui.modifier.q_2;
import kotlin.Unit;

public final class TextDrawCallSimple implements Function2 {
    public final int changedFlags;
    public final long colorValue;
    public final q_2 modifier;
    public final int defaultFlags;
    public final int startIndex;

    public TextDrawCallSimple(q_2 modifier, long colorValue, int startIndex, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.colorValue = colorValue;
        this.startIndex = startIndex;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The second argument is only cast-checked, never read. Bit 0 is set in changedFlags
        // before p_2.H produces the flags for shimmer.
        int changed = p_2.H(changedFlags | 1);
        ShimmerComposables.shimmer(modifier, colorValue, startIndex, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
