package app.ui9;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition callback that re-invokes ImageComposable.renderExpanded.
 */
public final class ExpandedLambda implements Function2 {
    /**
     * These fields are passed back unchanged, in this order, to renderExpanded.
     */
    public final boolean expanded;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final Modifier modifier;
    public final boolean enabled;
    public final ComposableLambda alignment;

    public ExpandedLambda(boolean expanded, kotlin.jvm.functions.Function1 onDismiss, Modifier modifier, boolean enabled, ComposableLambda alignment, int i) {
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.enabled = enabled;
        this.alignment = alignment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A fixed flag value is used, so every re-invocation passes identical flags whatever the
        // constructor received.
        int ch = RecomposeScopeImplKt.updateChangedFlags(221185);
        ImageComposable.renderExpanded(
                expanded,
                onDismiss,
                modifier,
                enabled,
                alignment,
                composer,
                ch
        );
        return Unit.INSTANCE;
    }
}
