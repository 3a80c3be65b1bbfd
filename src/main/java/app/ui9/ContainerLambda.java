package app.ui9;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition callback that re-invokes ImageComposable.renderContainer.
 */
public final class ContainerLambda implements Function2 {
    public final Modifier modifier;
    /**
     * The color is a packed long, passed back as is.
     */
    public final long containerColor;
    public final boolean checked;
    public final ComposableLambda alignment;
    public final int changed;

    public ContainerLambda(Modifier modifier, long containerColor, boolean checked, ComposableLambda alignment, int i) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.checked = checked;
        this.alignment = alignment;
        this.changed = i;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 is forced on in the stored changed value before u1.p_2.H.
        int ch = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ImageComposable.renderContainer(
                modifier,
                containerColor,
                checked,
                alignment,
                composer,
                ch
        );
        return Unit.INSTANCE;
    }
}
