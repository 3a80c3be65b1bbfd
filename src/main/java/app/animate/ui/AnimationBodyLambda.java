package app.animate.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;



public final class AnimationBodyLambda implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0 onConfirm;

    public final boolean active;
    public final kotlin.jvm.functions.Function0 onAction;
    public final Modifier modifier;
    public final int value;
    public final boolean selected;
    public final boolean enabled;

    public AnimationBodyLambda(Modifier modifier, boolean enabled, boolean selected, int value, boolean active, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 onConfirm, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.value = value;
        this.active = active;
        this.onAction = onAction;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invocation renders with the values captured at construction.
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        int value = this.value;
        boolean active = this.active;
        kotlin.jvm.functions.Function0 onAction = this.onAction;
        kotlin.jvm.functions.Function0 onConfirm = this.onConfirm;
        // The changed flags are always p_2.H(7); the caller's obj2 is not used.
        AnimationFragment.AnimationBody(modifier, enabled, selected, value, active, onAction, onConfirm, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }

}
