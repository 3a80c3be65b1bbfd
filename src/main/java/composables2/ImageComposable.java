package composables2;

import app.media.compose.MediaUiUtils;


import java.util.List;
import java.util.Map;

import kotlin.Unit;


import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

/**
 * Like TextComposable, but the call goes to MediaUiUtils.AnnotatedText. It takes a brush as its
 * first argument and carries a placeholders map.
 */
public final class ImageComposable implements kotlin.jvm.functions.Function2 {
    public final AnnotatedString brush;
    public final Modifier modifier;
    public final long color;
    public final List inlineContent;
    public final StickerLayer fontFamily;
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final long textIndent;
    public final Alignment alignment;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map placeholders;
    public final kotlin.jvm.functions.Function1 onTextLayout;
    public final TextStyle textStyle;
    public final float alpha;
    public final int flags;
    public final int changed;
    public final int forceRecompose;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The passed int is ignored. Unlike TextComposable, all three trailing ints go through
        // p_2.H, and flags also gets bit 0 set first.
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
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changed),
                RecomposeScopeImplKt.updateChangedFlags(this.forceRecompose));
        return Unit.INSTANCE;
    }

    /**
     * The first parameter is named modifier but is stored as brush. modifier2 becomes modifier and
     * shape becomes textStyle. Only the argument order matters.
     */
    public ImageComposable(AnnotatedString modifier, Modifier modifier2, long j, List list, StickerLayer fontFamily, long fontSize,
                           long letterSpacing, long lineHeight, long textIndent, Alignment alignment, int overflow,
                           boolean z, int maxLines, int minLines, Map map, kotlin.jvm.functions.Function1 valueCallback, TextStyle shape,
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
