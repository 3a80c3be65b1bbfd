package composables2;


import java.util.List;
import java.util.Map;

import kotlin.Unit;


import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

/**
 * Holds the arguments for one auto-sizing label. They are handed on unchanged to
 * AutoSizeTextContent.
 */
public final class LabelComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Alignment alignment;
    public final long color;
    public final TextStyle textStyle;
    public final long fontSize;
    public final float alpha;
    public final AnnotatedString brush;
    public final int maxLines;
    public final boolean softWrap;
    public final List inlineContent;
    public final StickerLayer fontFamily;
    public final int flags;
    public final int changed;
    public final Map placeholders;
    public final kotlin.jvm.functions.Function1 onTextLayout;
    public final long lineHeight;
    public final long letterSpacing;
    public final long textIndent;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o2;
        // Content is emitted only when S agrees. Its second argument is false only when the low
        // two bits of the passed int are 2. For example, 2 gives false and 3 or 6 gives true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // alignment is used twice: once by the outer i0.c_2.a call and once inside
            // AutoSizeTextContent. The key and the 3072 and 4 values are passed as they stand.
            BoxWithConstraintsKt.BoxWithConstraints(this.modifier, this.alignment, false, ComposableLambdaKt.composableLambda(composer, -635743819, true, new AutoSizeTextContent(
                    this.color,
                    this.textStyle,
                    this.fontSize,
                    this.alignment,
                    this.alpha,
                    this.brush,
                    this.maxLines,
                    this.softWrap,
                    this.inlineContent,
                    this.fontFamily,
                    this.flags,
                    this.changed,
                    this.placeholders,
                    this.onTextLayout,
                    this.lineHeight,
                    this.letterSpacing,
                    this.textIndent
            )), composer, 3072, 4);
        } else {
            // When S declines, V is called in place of emitting any content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Arguments are stored by position: shape becomes textStyle, stickerLayer becomes fontFamily,
     * i becomes flags and i2 becomes changed.
     */
    public LabelComposable(Modifier modifier, Alignment alignment, long color, TextStyle shape, long fontSize, float alpha,
                           AnnotatedString brush, int maxLines, boolean z, List list, StickerLayer stickerLayer, int i, int i2,
                           Map map, kotlin.jvm.functions.Function1 valueCallback, long lineHeight, long letterSpacing, long textIndent) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.color = color;
        this.textStyle = shape;
        this.fontSize = fontSize;
        this.alpha = alpha;
        this.brush = brush;
        this.maxLines = maxLines;
        this.softWrap = z;
        this.inlineContent = list;
        this.fontFamily = stickerLayer;
        this.flags = i;
        this.changed = i2;
        this.placeholders = map;
        this.onTextLayout = valueCallback;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.textIndent = textIndent;
    }
}
