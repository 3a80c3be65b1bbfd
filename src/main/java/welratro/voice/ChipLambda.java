/*
 * Stores eleven of its constructor arguments in final fields and forwards them unchanged, in
 * constructor order, to ExportScreensKt.WelraTroEditor, together with the composer and a fixed
 * flag value. Nothing is recomputed between calls, so each invoke draws the same editor arguments
 * until a new instance is built.
 */
package welratro.voice;

import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;

import app.core.Unit;

import app.functions.Callback;
import app.functions.Function0;
import app.functions.Function2;

import app.mediaitem.MediaItem;

/**
 * Holds the arguments of one WelraTroEditor call so it can be replayed with a new composer.
 * changedValue is ignored.
 */
public final class ChipLambda implements Function2 {
    public final Modifier2 modifier;
    /**
     * Receives the constructor's srcImage argument.
     */
    public final MediaItem source;
    /**
     * Receives ratioIndex and passes it to WelraTroEditor as the third argument; no range check is
     * made here.
     */
    public final int index;
    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;
    public final boolean selected;
    public final boolean highlighted;
    public final Callback onChange;
    public final Function0 leadingIcon;
    public final Function0 trailingIcon;

    public ChipLambda(Modifier2 modifier, MediaItem srcImage,
                       int ratioIndex, boolean enabled, boolean visible,
                       boolean expanded, boolean selected,
                       boolean highlighted, Callback onChange,
                       Function0 leadingIcon,
                       Function0 trailingIcon,
                       int changedFlags) {
        this.modifier = modifier;
        this.source = srcImage;
        this.index = ratioIndex;
        this.enabled = enabled;
        this.visible = visible;
        this.expanded = expanded;
        this.selected = selected;
        this.highlighted = highlighted;
        this.onChange = onChange;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // A first argument that is not a Composer fails here with ClassCastException before
        // anything is drawn.
        Composer composer = (Composer) composerValue;
        // Always H(1), independent of the stored state, so the flags never vary between calls.
        int updatedFlags = ComposeUpdater.H(1);
        ExportScreensKt.WelraTroEditor(this.modifier, this.source, this.index,
            this.enabled, this.visible, this.expanded, this.selected,
            this.highlighted, this.onChange, this.leadingIcon, this.trailingIcon,
            composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
