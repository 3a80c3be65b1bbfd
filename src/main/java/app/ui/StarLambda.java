package app.ui;

import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Holds the arguments of one PaddedSurface call so it can be replayed with a new Composer; obj2 is
 * ignored.
 */
public final class StarLambda implements Function2 {
    public final Modifier modifier;
    public final float horizontal;
    public final float vertical;
    public final int variant;
    public final Shape shape;
    public final PaddingValues padding;
    public final int changedBits;
    public final int extraFlags;

    public StarLambda(Modifier modifier, float horizontal, float vertical, int variant, Shape shape, PaddingValues padding, int i4, int i5) {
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
        // Bit 0 is always set on the stored mask before updateChangedFlags. extraFlags is
        // forwarded as is.
        int realFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ComponentsKt.PaddedSurface(this.modifier, this.horizontal, this.vertical, this.variant, this.shape, this.padding, composer, realFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
