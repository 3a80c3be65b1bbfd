package app.ui9;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

/**
 * Captures every renderButton argument and replays them with the composer on invoke.
 */
public final class ScaffoldLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final TextStyle shape;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int changed1;

    public ScaffoldLambda(Modifier modifier, String text, boolean enabled, long containerColor, long contentColor, long borderColor, long disabledColor, TextStyle shape, kotlin.jvm.functions.Function0 onClick, int changed, int changed1) {

        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.shape = shape;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        // The low bit of changed is forced before H, and changed1 is forwarded raw. The colors
        // pass as packed longs in the stored order.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ImageComposable.renderButton(modifier, text, enabled, containerColor, contentColor, borderColor, disabledColor, shape, onClick, composer, flags, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
