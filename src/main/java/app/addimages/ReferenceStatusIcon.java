package app.addimages;

import kotlin.Unit;

import app.provider.g0_2;
import app.provider.h0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import app.compose.lowered.IconKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material3.MaterialTheme;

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
            ImageVector icon = this.selected ? (ImageVector) g0_2.a.getValue() : (ImageVector) h0_2.a.getValue();
            IconKt.Icon(icon, null, null, bk0.v_2.M((ColorScheme) MaterialTheme.INSTANCE.getColorScheme(composer, 0)), composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
