package app.ui9;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;


public final class SliderLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final float value;
    public final float maxValue;
    public final int steps;
    public final Shape trackBrush;
    public final PaddingValues padding;
    public final int changed;
    public final int changed1;

    public SliderLambda(Modifier modifier, float value, float maxValue, int steps, Shape trackBrush, PaddingValues padding, int changed, int changed1) {


        this.modifier = modifier;
        this.value = value;
        this.maxValue = maxValue;
        this.steps = steps;
        this.trackBrush = trackBrush;
        this.padding = padding;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        // The low bit of changed is forced before H, and changed1 is forwarded untouched. value,
        // maxValue and steps reach renderSlider with no range check here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ImageComposable.renderSlider(modifier, value, maxValue, steps, trackBrush, padding, composer, flags, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
