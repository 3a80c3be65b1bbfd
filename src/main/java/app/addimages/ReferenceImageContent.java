package app.addimages;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition entry that calls AddMediaButton again with the captured arguments.
 */
public final class ReferenceImageContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final float size;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ReferenceImageContent(Modifier modifier, kotlin.jvm.functions.Function0 onClick, float size, boolean enabled, int changed, int defaults) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.size = size;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of the stored changed flags is always set before they are passed on;
        // defaults go through as stored.
        int update = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReferenceMediaKt.AddMediaButton(this.modifier, this.onClick, this.size, this.enabled, composer, update, this.defaults);
        return Unit.INSTANCE;
    }
}
