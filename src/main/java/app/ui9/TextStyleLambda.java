package app.ui9;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

/**
 * Recomposition callback that re-invokes ImageComposable.renderTextStyle.
 */
public final class TextStyleLambda implements Function2 {
    public final Modifier modifier;
    public final AnnotatedString textStyle;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final long shadowColor;
    public final int maxLines;
    public final boolean singleLine;
    public final int minLines;
    /**
     * The map is held by reference, as received by the constructor.
     */
    public final Map contentColors;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final TextStyle shape;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int iconRes;
    public final int iconSize;

    public TextStyleLambda(Modifier modifier, AnnotatedString textStyle, long backgroundColor, long contentColor, long borderColor, long shadowColor, int maxLines, boolean singleLine, int minLines, Map contentColors, kotlin.jvm.functions.Function1 onValueChange, TextStyle shape, kotlin.jvm.functions.Function1 onClick, int i, int i2) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.contentColors = contentColors;
        this.onValueChange = onValueChange;
        this.shape = shape;
        this.onClick = onClick;
        this.iconRes = i;
        this.iconSize = i2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // iconRes and iconSize hold the two flag words of renderTextStyle. Only the first gets bit
        // 0 forced on before u1.p_2.H.
        int ch = RecomposeScopeImplKt.updateChangedFlags(iconRes | 1);
        int ch2 = RecomposeScopeImplKt.updateChangedFlags(iconSize);
        ImageComposable.renderTextStyle(
                modifier,
                textStyle,
                backgroundColor,
                contentColor,
                borderColor,
                shadowColor,
                maxLines,
                singleLine,
                minLines,
                contentColors,
                onValueChange,
                shape,
                onClick,
                composer,
                ch,
                ch2
        );
        return Unit.INSTANCE;
    }
}
