/*
 * Holds every argument of one MediaUiUtils.Text call so the call can be replayed through the
 * two-argument invoke. The constructor fills each field once, in order. invoke casts its first
 * argument to the composer, passes the string, the styling values, the composer and three int
 * words, and returns e0_2.a. The int second argument is only unboxed and takes no part in the
 * call.
 */
package composables2;

import app.media.compose.MediaUiUtils;

import app.ui.modifier.q_2;

import java.util.List;

import lh0.e0_2;

import app.runtime.o_2;
import app.runtime.p_2;

import app.di.definitions2.p0_2;

public final class TextComposable implements ai0.e_2 {
    public final String text;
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
        // flags goes out with bit 0 set and changed passes through p_2.H, but forceRecompose is
        // passed raw, whereas ImageComposable passes all three through p_2.H.
        MediaUiUtils.Text(
                this.text,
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
                this.onTextLayout,
                this.textStyle,
                this.alpha,
                composer,
                p_2.H(this.flags | 1),
                p_2.H(this.changed),
                this.forceRecompose);
        return e0_2.a;
    }

    /**
     * Parameters are positional and several names differ from their fields, such as shape filling
     * textStyle and valueCallback filling onTextLayout. Adjacent long and int parameters share
     * types, so a swap would still compile.
     */
    public TextComposable(String str, q_2 modifier2, long j, List list, StickerLayer fontFamily, long fontSize, long letterSpacing,
                          long lineHeight, long textIndent, i2.e_2 alignment, int overflow, boolean z, int maxLines, int minLines,
                          ai0.c_2 valueCallback, p0_2 shape, float f, int flagsVar, int changed, int changedVar) {
        this.text = str;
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
        this.onTextLayout = valueCallback;
        this.textStyle = shape;
        this.alpha = f;
        this.flags = flagsVar;
        this.changed = changed;
        this.forceRecompose = changedVar;
    }
}
