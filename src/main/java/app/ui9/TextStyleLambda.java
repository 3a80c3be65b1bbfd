/*
 * Stores the thirteen arguments of an ImageComposable.renderTextStyle call plus two int flag
 * words, and replays the call with the composer given to invoke. invoke ignores its second
 * argument and returns Unit.INSTANCE.
 */
package app.ui9;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes ImageComposable.renderTextStyle.
 */
public final class TextStyleLambda implements Function2 {
    public final i2.q_2 modifier;
    public final u3.g_2 textStyle;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final long shadowColor;
    public final int maxLines;
    public final boolean singleLine;
    public final int minLines;
    public final Map contentColors;
    public final ai0.c_2 onValueChange;
    public final u3.p0_2 shape;
    public final ai0.c_2 onClick;
    /**
     * Despite their names, iconRes and iconSize only ever hold the constructor's last two ints,
     * and invoke uses them solely as flag words.
     */
    public final int iconRes;
    public final int iconSize;

    public TextStyleLambda(i2.q_2 modifier, u3.g_2 textStyle, long backgroundColor, long contentColor, long borderColor, long shadowColor, int maxLines, boolean singleLine, int minLines, Map contentColors, ai0.c_2 onValueChange, u3.p0_2 shape, ai0.c_2 onClick, int i, int i2) {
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
        u1.o_2 composer = (u1.o_2) p1;
        // The first flag word gets bit 0 set before u1.p_2.H, while the second goes through
        // unchanged; for example, iconRes 4 yields H(5) and iconSize 0 yields H(0).
        int ch = u1.p_2.H(iconRes | 1);
        int ch2 = u1.p_2.H(iconSize);
        // Both converted words come after the composer, the first one before the second.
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
