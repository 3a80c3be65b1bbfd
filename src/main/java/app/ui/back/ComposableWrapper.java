package app.ui.back;

import com.google.android.gms.internal.measurement.c5_2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;


public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 content;
    public final int changed;

    /**
     * Argument order differs from field order: kind comes last here.
     */
    public ComposableWrapper(boolean enabled, kotlin.jvm.functions.Function2 content, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Kind 0 draws through c5_2.b and any other kind through s1.f_2.b. Both receive changed with
     * bit 0 set and passed through p_2.H.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                c5_2.b(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, enabled);
                break;
            default:
                s1.f_2.b(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
