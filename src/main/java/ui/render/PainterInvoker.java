/*
 * Stores every argument of one drawLoadingDots call so that invoke can repeat it with identical
 * inputs for a given Composer. Only the changed flags differ: their lowest bit is set and they
 * pass through p_2.H.
 */
package ui.render;

import mivovia.navigation.serializer.AppUtils;
import androidx.compose.runtime.Composer;
import app.combinators.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coroutine2.p_2;

// Recomposition callback that calls AppUtils.drawLoadingDots again.
public final class PainterInvoker implements Function2 {
    public final q_2 modifier;
    /**
     * The two colors go to drawLoadingDots in this same order, color1 first.
     */
    public final long color1;
    public final long color2;
    public final float size;
    public final int changed;
    public final int defaults;

    public PainterInvoker(q_2 modifier, long color1, long color2, float size, int changed, int defaults) {
        this.modifier = modifier;
        this.color1 = color1;
        this.color2 = color2;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object integerObj) {
        Composer c = (Composer) composer;
        ((Integer) integerObj).intValue();
        // OR-ing with 1 sets the lowest bit, e.g. changed 0 becomes 1 and 4 becomes 5, before
        // p_2.H receives it.
        int changedFlags = p_2.H(changed | 1);
        AppUtils.drawLoadingDots(modifier, color1, color2, size, c, changedFlags, defaults);
        // Returns Unit because Function2 must produce an object.
        return Unit.INSTANCE;
    }
}
