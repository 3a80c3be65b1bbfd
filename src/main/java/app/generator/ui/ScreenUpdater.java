/*
 * Draws ScaledIndicator with a stored modifier, selection flag and progress value each time it is
 * invoked with a Composer.
 */
package app.generator.ui;

import core.Unit;

import functions.SuspendFunction2;

import app.ui.modifier.Modifier2;

import app.runtime.ComposeHelpers;
import app.runtime.Composer;

public final class ScreenUpdater implements SuspendFunction2 {
    public final Modifier2 modifier;
    public final boolean selected;
    public final float progress;

    public ScreenUpdater(Modifier2 modifier, boolean selected, float progress, int i) {
        this.modifier = modifier;
        this.selected = selected;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The flag value is fixed rather than derived from the caller, and the trailing
        // constructor int is not stored.
        int flags = ComposeHelpers.updateFlags(385);
        SliderComponentsKt.ScaledIndicator(modifier, selected, progress, composer, flags);
        return Unit.INSTANCE;
    }
}
