package app.generator.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenUpdater implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final float progress;

    /**
     * The last argument is ignored.
     */
    public ScreenUpdater(Modifier modifier, boolean selected, float progress, int i) {
        this.modifier = modifier;
        this.selected = selected;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(385);
        SliderComponentsKt.ScaledIndicator(modifier, selected, progress, composer, flags);
        return Unit.INSTANCE;
    }
}
