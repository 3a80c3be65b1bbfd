package app.animate.ui;

import fj0.f0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;



public final class AnimationBodyLambda implements uj0.e_2 {

    public final uj0.a_2 onConfirm;

    public final boolean active;
    public final uj0.a_2 onAction;
    public final Modifier modifier;
    public final int value;
    public final boolean selected;
    public final boolean enabled;

    public AnimationBodyLambda(Modifier modifier, boolean enabled, boolean selected, int value, boolean active, uj0.a_2 onAction, uj0.a_2 onConfirm, int flags) {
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
        uj0.a_2 onAction = this.onAction;
        uj0.a_2 onConfirm = this.onConfirm;
        // The changed flags are always p_2.H(7); the caller's obj2 is not used.
        AnimationFragment.AnimationBody(modifier, enabled, selected, value, active, onAction, onConfirm, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
        return f0_2.a;
    }

}
