package app.ui9;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final float progress;

    public ProgressLambda(Modifier modifier, float progress, int changed) {

        this.modifier = modifier;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        // Flags are always H(7). The changed constructor argument is neither stored nor used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        ImageComposable.renderProgress(modifier, progress, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
