package app.ui.headers;

import kotlin.Unit;


import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays showTitleBar with the captured arguments. The changed argument is ignored, the stored
 * flags are passed with bit 0 set, and index goes through unchanged.
 */
public final class AvatarContentLambda implements Function2 {
    public final Modifier state;
    public final String text;
    public final float alpha;
    public final int flags;
    public final int index;

    public AvatarContentLambda(Modifier state, String text, float alpha, int flags, int index) {
        this.state = state;
        this.text = text;
        this.alpha = alpha;
        this.flags = flags;
        this.index = index;
    }

    @Override // uj0.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        HeaderComposablesKt.showTitleBar(this.state, this.text, this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.index);
        return Unit.INSTANCE;
    }
}
