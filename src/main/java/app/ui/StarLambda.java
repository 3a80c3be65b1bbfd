/*
 * Composable lambda that replays a PaddedSurface call with a captured modifier, horizontal and
 * vertical values, variant, shape and padding. invoke ignores its second argument. The changed
 * mask is changedBits with bit 0 set, passed through updateChangedFlags, while extraFlags goes
 * through unchanged.
 */
package app.ui;

import app.base.Unit;
import app.color.Shape;
import app.combinators.Modifier2;
import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;
import app.functions.Function2;
import app.ui.layout.PaddingValues;

public final class StarLambda implements Function2 {
    public final Modifier2 modifier;
    public final float horizontal;
    public final float vertical;
    public final int variant;
    public final Shape shape;
    public final PaddingValues padding;
    public final int changedBits;
    public final int extraFlags;

    /**
     * i4 becomes the changed mask and i5 the pass-through flags. Swapping them changes which value
     * invoke updates.
     */
    public StarLambda(Modifier2 modifier, float horizontal, float vertical, int variant, Shape shape, PaddingValues padding, int i4, int i5) {
        this.modifier = modifier;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.variant = variant;
        this.shape = shape;
        this.padding = padding;
        this.changedBits = i4;
        this.extraFlags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 0 before updating means the replayed call always sees that bit on.
        int realFlags = ComposeUpdater.updateChangedFlags(this.changedBits | 1);
        ComponentsKt.PaddedSurface(this.modifier, this.horizontal, this.vertical, this.variant, this.shape, this.padding, composer, realFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
