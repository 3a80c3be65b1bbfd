/*
 * Composable lambda that replays a StateBanner call with a captured modifier, selection callback,
 * header and body content, corner radius and container color. Each invoke ignores its second
 * argument, sends changedBits with bit 0 set through updateChangedFlags, and passes extraFlags
 * raw.
 */
package app.ui;

import app.base.Unit;
import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.functions.Function2;
import app.layout2.SelectionCallback;
import app.ui.actions.ComposableLambda;

final public class TextFieldLambda implements Function2 {
    public final Modifier2 modifier;
    public final SelectionCallback selectionCallback;
    public final ComposableLambda headerContent;
    public final float cornerRadius;
    public final long containerColor;
    public final ComposableLambda bodyContent;
    public final int changedBits;
    public final int extraFlags;

    /**
     * changedBits becomes the updated mask and extraFlags is passed as it is, so the two int
     * arguments must not be swapped.
     */
    public TextFieldLambda(Modifier2 modifier, SelectionCallback selectionCallback, ComposableLambda headerContent, float cornerRadius,
                           long containerColor, ComposableLambda bodyContent, int changedBits, int extraFlags) {
        this.modifier = modifier;
        this.selectionCallback = selectionCallback;
        this.headerContent = headerContent;
        this.cornerRadius = cornerRadius;
        this.containerColor = containerColor;
        this.bodyContent = bodyContent;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set before updating, so the replayed call always reports that bit.
        int realFlags = ComposeUpdater.updateChangedFlags(changedBits | 1);
        ComposeWidgets.StateBanner(modifier, selectionCallback, headerContent, cornerRadius, containerColor, bodyContent, composer, realFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
