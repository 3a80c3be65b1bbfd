/*
 * Replays a ListItem composition. The constructor captures every argument of the original call,
 * and invoke passes them back to ListItemDefaults.ListItem with the composer it receives. Only the
 * composer and flag words change between calls; the other captured values are reused as given.
 */
package app.ui;

import app.color.Shape;
import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.dispatch.Palette;
import app.ui.actions.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {

    public final ComposableLambda modifier;

    public final Modifier2 theme;

    public final boolean visible;

    public final boolean selected;

    public final Function2 onClick;

    public final Function2 onLongClick;

    public final Function2 onValueChange;

    public final Function2 onDismiss;

    public final RenderState shape;

    public final ConnectivityFlow colors;

    public final float width;

    public final float height;

    public final Shape typography;

    public final Palette palette;

    public final Function0 content;

    /**
     * First flag word from the original call; invoke sets its lowest bit before adjusting it.
     */
    public final int changedFlags;

    /**
     * Second flag word; adjusted on each invoke but its bits are not otherwise changed.
     */
    public final int changedFlagsExtra;

    /**
     * Passed through to ListItem without adjustment.
     */
    public final int defaultFlags;

    public ContentInvoker(ComposableLambda modifier, Modifier2 theme, boolean visible,
                          boolean selected, Function2 onClick, Function2 onLongClick,
                          Function2 onValueChange, Function2 onDismiss, RenderState shape,
                          ConnectivityFlow colors, float width, float height,
                          Shape typography, Palette palette, Function0 content,
                          int changedFlags, int changedFlagsExtra, int defaultFlags) {
        this.modifier = modifier;
        this.theme = theme;
        this.visible = visible;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.shape = shape;
        this.colors = colors;
        this.width = width;
        this.height = height;
        this.typography = typography;
        this.palette = palette;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).intValue();
        // Only the first word gets bit 0 set; for example captured flags 6 become 7 before
        // ComposeUpdater.adjustFlags sees them.
        int flags = ComposeUpdater.adjustFlags(this.changedFlags | 1);
        int flagsExtra = ComposeUpdater.adjustFlags(this.changedFlagsExtra);
        ListItemDefaults.ListItem(this.modifier, this.theme, this.visible, this.selected, this.onClick,
                this.onLongClick, this.onValueChange, this.onDismiss, this.shape,
                this.colors, this.width, this.height, this.typography, this.palette,
                this.content, composer1, flags, flagsExtra, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
