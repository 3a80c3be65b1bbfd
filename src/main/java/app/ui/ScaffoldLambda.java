/*
 * Composable lambda that replays a StarAnimationFrame call with a captured modifier, tint,
 * visibility flag and content. invoke ignores its second argument and builds the changed mask from
 * the stored flags: it sets bit 0, then passes the value through updateChangedFlags.
 */
package app.ui;

import app.base.Unit;
import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.functions.Function2;
import app.ui.actions.ComposableLambda;

public final class ScaffoldLambda implements Function2 {

    public final Modifier2 modifier;
    public final long tint;
    public final boolean visible;
    public final ComposableLambda content;
    public final int flags;

    public ScaffoldLambda(Modifier2 modifier, long tint, boolean visible, ComposableLambda content, int flags) {
        this.modifier = modifier;
        this.tint = tint;
        this.visible = visible;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set before updating, so the replayed call always receives a mask with that bit
        // on.
        int realFlags = ComposeUpdater.updateChangedFlags(this.flags | 1);
        ComponentsKt.StarAnimationFrame(this.modifier, this.tint, this.visible, this.content, composer, realFlags);
        return Unit.INSTANCE;
    }
}
