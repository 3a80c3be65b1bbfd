/*
 * One Function2 type that serves two composable calls, chosen by kind. The first constructor sets
 * kind 0 and stores a ComposableLambda in extra; the second sets kind 1 and stores an ArcStyle
 * there. invoke replays VideoGenerationUi.comparisonDialog or LazyKt.arcContent with the captured
 * values and the supplied Composer.
 */
package app.render2;

import app.compose4.ComposableLambda;
import app.lazy.LazyKt;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.modifier.Modifier;
import app.caldaza.VideoGenerationUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArcLayoutLambda implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; it decides how invoke reads extra.
     */
    public final int kind;

    public final Modifier modifier;

    public final float spacing;

    public final Session2 session;

    public final ComposableLambda headerContent;
    public final ComposableLambda bodyContent;
    /**
     * Holds a ComposableLambda when kind is 0 and an ArcStyle when kind is 1. invoke casts it by
     * kind, so this pairing must hold.
     */
    public final Object extra;
    public final int changedFlags;

    public ArcLayoutLambda(Modifier modifier, float spacing, Session2 session, ComposableLambda headerContent, ComposableLambda bodyContent, ComposableLambda extraContent, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.spacing = spacing;
        this.session = session;
        this.headerContent = headerContent;
        this.bodyContent = bodyContent;
        this.extra = extraContent;
        this.changedFlags = i;
    }

    public ArcLayoutLambda(Modifier modifier, Session2 session, float spacing, ArcStyle style, ComposableLambda headerContent, ComposableLambda bodyContent, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.session = session;
        this.spacing = spacing;
        this.extra = style;
        this.headerContent = headerContent;
        this.bodyContent = bodyContent;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit is forced on before updateChangedFlags, so changedFlags 6 is sent as
                // 7.
                VideoGenerationUi.comparisonDialog(this.modifier, this.spacing, this.session, this.headerContent, this.bodyContent, (ComposableLambda) this.extra, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
            }
            // Every kind other than 0 lands here.
            default -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LazyKt.arcContent(this.modifier, this.session, this.spacing, (ArcStyle) this.extra, this.headerContent, this.bodyContent, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
            }
        }
        return Unit.INSTANCE;
    }
}
