/*
 * A Function2 that, when handed a Composer, calls ProjectMapper.map again with the captured
 * modifier, color, shape and defaults, passing the changed flags through p_2.H after setting their
 * lowest bit.
 */
package ui.render;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.combinators.q_2;
import kotlin.jvm.functions.Function2;
import app.coroutine2.p_2;

public final class ModifierInvoker implements Function2 {
    public final q_2 modifier;
    public final long color;
    public final int shape;
    public final int changed;
    public final int defaults;

    public ModifierInvoker(q_2 modifier, long color, int shape, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.shape = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object integerObj) {
        Composer c = (Composer) composer;
        ((Integer) integerObj).intValue();
        // OR-ing with 1 sets the lowest bit before p_2.H, e.g. changed 6 becomes 7 and 0 becomes
        // 1.
        int changedFlags = p_2.H(changed | 1);
        ProjectMapper.map(modifier, color, shape, c, changedFlags, defaults);
        // Returns Unit because Function2 must produce an object.
        return Unit.INSTANCE;
    }
}
