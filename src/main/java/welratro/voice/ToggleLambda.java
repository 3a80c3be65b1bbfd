/*
 * Draws ExportScreensKt.ProgressOrPlaceholder with three stored booleans and a click callback, or
 * calls composer.W when composer.T returns false.
 */
package welratro.voice;

import app.coroutine2.Composer;

import app.core.Unit;

import app.functions.Function0;
import app.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final boolean selected;
    public final Function0 onClick;

    public ToggleLambda(boolean enabled, boolean checked,
                                boolean selected, Function0 onClick) {
        this.enabled = enabled;
        this.checked = checked;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // changedValue must be an Integer; any other Number type throws ClassCastException here.
        int value = ((java.lang.Integer) changedValue).intValue();
        // (value & 3) != 2 is false only when bit 1 is set and bit 0 is clear; for example, value
        // 2 gives T(0, false) and value 3 gives T(1, true).
        if (composer.T(value & 1, (value & 3) != 2)) {
            // Unlike CheckLambda, this passes a null modifier and flags of 0.
            ExportScreensKt.ProgressOrPlaceholder(null, this.enabled, this.checked, this.selected,
                    this.onClick, composer, 0);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
