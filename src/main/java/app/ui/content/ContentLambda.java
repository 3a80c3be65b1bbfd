/*
 * Captures twelve arguments for one MediaUtilsKt.IconTextRow call and replays them whenever invoke
 * is called with a composer. The constructor only copies its parameters into final fields. invoke
 * casts its first argument to Composer, derives the flags and passes the ten stored values in
 * constructor order, followed by the composer, the derived flags and defaultFlags. It then returns
 * Unit.INSTANCE.
 */
package app.ui.content;

import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.combinators.AppSession;
import app.combinators.Modifier2;
import app.media.ui2.MediaUtilsKt;
import app.ui.layout.WelraTroGenerationState;

import app.core.Unit;

import app.brush.ButtonBrush;

import app.functions.Function2;

import app.aicontext.AiContextType;

public final class ContentLambda implements Function2 {
    public final Modifier2 modifier;
    public final String text;
    public final AiContextType style;
    public final long durationMillis;
    public final ButtonBrush shape;
    public final int maxLines;
    public final long seed;
    public final float alpha;
    public final AppSession border;
    public final WelraTroGenerationState background;
    /**
     * Not passed on as it is: invoke sets its lowest bit and hands the result to ComposeUpdater.H.
     */
    public final int changedFlags;
    /**
     * Unlike changedFlags, it reaches IconTextRow unchanged as the last argument.
     */
    public final int defaultFlags;

    public ContentLambda(Modifier2 modifier,
        String text,
        AiContextType style,
        long durationMillis,
        ButtonBrush shape,
        int maxLines,
        long seed,
        float alpha,
        AppSession border,
        WelraTroGenerationState background,
        int changedFlags,
        int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.durationMillis = durationMillis;
        this.shape = shape;
        this.maxLines = maxLines;
        this.seed = seed;
        this.alpha = alpha;
        this.border = border;
        this.background = background;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // For example, changedFlags 6 becomes 7 before H is applied; a value whose bit 0 is
        // already set is unchanged by the OR.
        int updatedFlags = ComposeUpdater.H(this.changedFlags | 1);
        MediaUtilsKt.IconTextRow(this.modifier, this.text, this.style,
            this.durationMillis, this.shape, this.maxLines,
            this.seed, this.alpha, this.border, this.background,
            composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
