package ui.render;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition callback that calls ProjectMapper.map again with the captured arguments.
 */
public final class ModifierInvoker implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final int shape;
    public final int changed;
    public final int defaults;

    public ModifierInvoker(Modifier modifier, long color, int shape, int changed, int defaults) {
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
        // Bit 0 is set before p_2.H, forcing the restarted call as Compose expects.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ProjectMapper.map(modifier, color, shape, c, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
