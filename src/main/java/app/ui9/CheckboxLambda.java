package app.ui9;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CheckboxLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final boolean enabled;
    public final float borderWidth;
    public final CheckboxColors colors;
    public final int changed;

    public CheckboxLambda(Modifier modifier, boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, boolean enabled, float borderWidth, CheckboxColors colors, int changed) {

        this.modifier = modifier;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.borderWidth = borderWidth;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The low bit of changed is forced on before H. The captured values, including borderWidth
        // and colors, pass to NavItemContent.NavItem in this order. The int argument is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        NavItemContent.NavItem(modifier, checked, onCheckedChange, enabled, borderWidth, colors, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
