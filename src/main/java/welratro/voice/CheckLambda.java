package welratro.voice;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays one ProgressOrPlaceholder call with the stored modifier and the flags from H(1). Unlike
 * ToggleLambda, it makes no skip check first.
 */
public final class CheckLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean checked;
    public final boolean selected;
    public final Function0 onClick;

    public CheckLambda(Modifier modifier, boolean enabled,
                                boolean checked, boolean selected,
                                Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The three booleans share a type, so their order must match the callee's parameters.
        ExportScreensKt.ProgressOrPlaceholder(this.modifier, this.enabled,
            this.checked, this.selected, this.onClick,
            composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
