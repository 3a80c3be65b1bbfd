package app.addimages;

import com.lanrovo.core.model.obmelio.ReferenceImage;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition entry that calls ReferenceImageItem again with the captured arguments.
 */
public final class ReferenceImagePreview implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final ReferenceImage image;
    public final float size;
    public final kotlin.jvm.functions.Function1 onRemove;
    public final int changed;
    public final int defaults;

    public ReferenceImagePreview(Modifier modifier, ReferenceImage image, float size, kotlin.jvm.functions.Function1 onRemove, int changed, int defaults) {
        this.modifier = modifier;
        this.image = image;
        this.size = size;
        this.onRemove = onRemove;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of changed is always set before it is passed on; defaults go through as
        // stored.
        int update = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReferenceMediaKt.ReferenceImageItem(this.modifier, this.image, this.size, this.onRemove, composer, update, this.defaults);
        return Unit.INSTANCE;
    }
}
