/*
 * Two-argument composable lambda that builds an AutoSizeTextContent inside i0.c_2.a. invoke lets
 * composer.S decide, from the low bits of the int argument, whether to build anything. When it
 * does, every captured value except modifier goes into a new AutoSizeTextContent, which is wrapped
 * by c2.g_2.d and handed to i0.c_2.a with modifier and alignment. Otherwise composer.V runs
 * instead.
 */
package composables2;

import app.ui.modifier.q_2;

import java.util.List;
import java.util.Map;

import lh0.e0_2;

import app.runtime.o_2;

import app.di.definitions2.p0_2;

public final class LabelComposable implements ai0.e_2 {
    public final q_2 modifier;
    public final i2.e_2 alignment;
    public final long color;
    public final p0_2 textStyle;
    public final long fontSize;
    public final float alpha;
    public final u3.g_2 brush;
    public final int maxLines;
    public final boolean softWrap;
    public final List inlineContent;
    public final StickerLayer fontFamily;
    public final int flags;
    public final int changed;
    public final Map placeholders;
    public final ai0.c_2 onTextLayout;
    public final long lineHeight;
    public final long letterSpacing;
    public final long textIndent;

    @Override
    public final Object invoke(Object o, Object o2) {
        o_2 composer = (o_2) o;
        int intValue = (Integer) o2;
        // composer.S receives bit 0 of the argument and whether its low two bits differ from 2;
        // for example, 2 gives S(0, false) and 3 gives S(1, true).
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            // alignment feeds both this outer call and the inner AutoSizeTextContent, so a change
            // to it affects both.
            i0.c_2.a(this.modifier, this.alignment, false, c2.g_2.d(-635743819, new AutoSizeTextContent(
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
            ), composer), composer, 3072, 4);
        } else {
            composer.V();
        }
        return e0_2.a;
    }

    public LabelComposable(q_2 modifier, i2.e_2 alignment, long color, p0_2 shape, long fontSize, float alpha,
                           u3.g_2 brush, int maxLines, boolean z, List list, StickerLayer stickerLayer, int i, int i2,
                           Map map, ai0.c_2 valueCallback, long lineHeight, long letterSpacing, long textIndent) {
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
