package app.addimages;

import kotlin.Unit;

import app.provider.g0_2;
import app.provider.h0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import app.compose.lowered.IconKt;

public final class ReferenceStatusIcon implements kotlin.jvm.functions.Function2 {
    public final boolean selected;

    public ReferenceStatusIcon(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // When selected is true the icon comes from g0_2, otherwise from h0_2. Both are read
            // through getValue on each composition.
            w2.e_2 icon = this.selected ? (w2.e_2) g0_2.a.getValue() : (w2.e_2) h0_2.a.getValue();
            IconKt.Icon(icon, null, null, bk0.v_2.M((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
