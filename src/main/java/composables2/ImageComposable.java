/*
 * Holds every argument of one MediaUiUtils.AnnotatedText call so the call can be replayed through
 * the two-argument invoke. The constructor fills each final field once, in declared order. invoke
 * casts its first argument to the composer, forwards every field plus that composer, and returns
 * the e0_2.a constant. Since nothing changes after construction, repeated invocations pass the
 * same values, with only the composer able to differ.
 */
package composables2;

import app.media.compose.MediaUiUtils;

import app.ui.modifier.q_2;

import java.util.List;
import java.util.Map;

import lh0.e0_2;

import app.runtime.o_2;
import app.runtime.p_2;

import app.di.definitions2.p0_2;

public final class ImageComposable implements ai0.e_2 {
    public final u3.g_2 brush;
    public final q_2 modifier;
    public final long color;
    public final List inlineContent;
    public final StickerLayer fontFamily;
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final long textIndent;
    public final i2.e_2 alignment;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map placeholders;
    public final ai0.c_2 onTextLayout;
    public final p0_2 textStyle;
    public final float alpha;
    public final int flags;
    public final int changed;
    public final int forceRecompose;

    @Override
    public final Object invoke(Object o, Object o2) {
        o_2 composer = (o_2) o;
        ((Integer) o2).intValue();
        // Fields go out in declared order, followed by the composer and three int words: flags
        // with its lowest bit set, then changed, then forceRecompose, each passed through p_2.H.
        MediaUiUtils.AnnotatedText(
                this.brush,
                this.modifier,
                this.color,
                this.inlineContent,
                this.fontFamily,
                this.fontSize,
                this.letterSpacing,
                this.lineHeight,
                this.textIndent,
                this.alignment,
                this.overflow,
                this.softWrap,
                this.maxLines,
                this.minLines,
                this.placeholders,
                this.onTextLayout,
                this.textStyle,
                this.alpha,
                composer,
                p_2.H(this.flags | 1),
                p_2.H(this.changed),
                p_2.H(this.forceRecompose));
        return e0_2.a;
    }

    /**
     * Parameters are positional and several names differ from the field they fill, such as
     * modifier filling brush and shape filling textStyle. Many neighbouring parameters share the
     * long or int type, so swapping two of them would still compile.
     */
    public ImageComposable(u3.g_2 modifier, q_2 modifier2, long j, List list, StickerLayer fontFamily, long fontSize,
                           long letterSpacing, long lineHeight, long textIndent, i2.e_2 alignment, int overflow,
                           boolean z, int maxLines, int minLines, Map map, ai0.c_2 valueCallback, p0_2 shape,
                           float f, int flags, int changed, int changedVar) {
        this.brush = modifier;
        this.modifier = modifier2;
        this.color = j;
        this.inlineContent = list;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.alignment = alignment;
        this.overflow = overflow;
        this.softWrap = z;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = map;
        this.onTextLayout = valueCallback;
        this.textStyle = shape;
        this.alpha = f;
        this.flags = flags;
        this.changed = changed;
        this.forceRecompose = changedVar;
    }
}
