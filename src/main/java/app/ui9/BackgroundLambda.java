package app.ui9;

import app.ui6.ab_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BackgroundLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final ab_2 visibilityState;
    public final ComposableLambda anchor;
    public final float spacing;
    public final long backgroundColor;
    public final ComposableLambda tooltip;
    public final int changed;
    public final int changed1;

    public BackgroundLambda(Modifier modifier, ab_2 visibilityState, ComposableLambda anchor, float spacing, long backgroundColor, ComposableLambda tooltip, int changed, int changed1) {

        this.modifier = modifier;
        this.visibilityState = visibilityState;
        this.anchor = anchor;
        this.spacing = spacing;
        this.backgroundColor = backgroundColor;
        this.tooltip = tooltip;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        // The low bit of changed is forced before H, and the stored changed1 is passed as is.
        // Arguments reach StatefulTooltip in constructor order.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int changed1 = this.changed1;

        TooltipComposable.StatefulTooltip(modifier, visibilityState, anchor, spacing, backgroundColor, tooltip, composer, flags, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
