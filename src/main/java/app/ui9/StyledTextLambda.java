package app.ui9;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

/**
 * Recomposition callback that re-invokes ImageComposable.renderStyledText.
 */
public final class StyledTextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final TextStyle style;
    public final long duration;

    public StyledTextLambda(Modifier modifier, String text, TextStyle style, long duration, int i) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.duration = duration;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The flag word is built only from bit 0, so no parameter slot carries a changed or
        // unchanged status on re-invocation.
        int ch = RecomposeScopeImplKt.updateChangedFlags(0 | 1);
        ImageComposable.renderStyledText(
                modifier,
                text,
                style,
                duration,
                composer,
                ch
        );
        return Unit.INSTANCE;
    }
}
