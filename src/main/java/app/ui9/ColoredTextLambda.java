/*
 * Captures every argument of one ImageComposable.renderColoredText call so that the same call can
 * be replayed later. invoke takes a composer as its first argument and ignores the second. It
 * forwards the fourteen stored values, that composer and a flag word derived from the stored
 * changed value, in the order renderColoredText expects. The replay returns Unit.INSTANCE, so
 * callers get no result from it.
 */
package app.ui9;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes ImageComposable.renderColoredText.
 */
public final class ColoredTextLambda implements Function2 {
    public final i2.q_2 modifier;
    public final u3.g0_2 textStyle;
    public final Map styles;
    public final long paddingStart;
    public final long paddingTop;
    public final long paddingEnd;
    public final long paddingBottom;
    public final int maxLines;
    public final boolean enabled;
    public final int variant;
    public final Map contentColors;
    public final ai0.c_2 onValueChange;
    public final u3.p0_2 placeholderStyle;
    public final ai0.c_2 onClick;
    /**
     * Flag word from the original call; unlike the other fields it is private, and it is read only
     * when invoke builds the flags.
     */
    private final int changed;

    /**
     * Arguments arrive in the exact order renderColoredText takes them, and invoke relies on that
     * order; the trailing int becomes changed.
     */
    public ColoredTextLambda(
            i2.q_2 modifier,
            u3.g0_2 textStyleSpec,
            Map map,
            long paddingStart,
            long paddingTop,
            long paddingEnd,
            long paddingBottom,
            int maxLines,
            boolean enabled,
            int variant,
            Map map2,
            ai0.c_2 valueCallback,
            u3.p0_2 shape,
            ai0.c_2 valueCallback2,
            int i
    ) {
        this.modifier = modifier;
        this.textStyle = textStyleSpec;
        this.styles = map;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.variant = variant;
        this.contentColors = map2;
        this.onValueChange = valueCallback;
        this.placeholderStyle = shape;
        this.onClick = valueCallback2;
        this.changed = i;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The first argument must be a u1.o_2, otherwise the cast throws ClassCastException; the
        // second argument is never read.
        u1.o_2 composer = (u1.o_2) p1;
        // Bit 0 is set on top of the stored changed flags. Every stored argument is passed back in the same
        // order as the constructor received it.
        int ch = u1.p_2.H(changed | 1);
        ImageComposable.renderColoredText(
                modifier,
                textStyle,
                styles,
                paddingStart,
                paddingTop,
                paddingEnd,
                paddingBottom,
                maxLines,
                enabled,
                variant,
                contentColors,
                onValueChange,
                placeholderStyle,
                onClick,
                composer,
                ch
        );
        return Unit.INSTANCE;
    }
}
