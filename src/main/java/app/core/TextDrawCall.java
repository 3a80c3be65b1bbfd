/*
 * Stores the arguments of a LocaleUtils.drawText call so that it can be invoked again as a
 * two-argument function taking a Composer. invoke replays drawText with the stored modifier,
 * colors, fraction and flags.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import app.auth.LocaleUtils;
import androidx.compose.runtime.Composer;
import app.runtime.p_2;
import app.ui.modifier.q_2;
import kotlin.Unit;

public final class TextDrawCall implements Function2 {
    public final int changedFlags;
    public final long background;
    public final q_2 modifier;
    public final long foreground;
    public final int defaultFlags;
    public final float fraction;

    public TextDrawCall(q_2 modifier, long background, long foreground, float fraction, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.background = background;
        this.foreground = foreground;
        this.fraction = fraction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The casts throw ClassCastException unless the first argument is a Composer and the
        // second an Integer, and the Integer's value is never read.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is set in changedFlags before p_2.H turns them into the flags passed to drawText.
        int changed = p_2.H(changedFlags | 1);
        LocaleUtils.drawText(modifier, background, foreground, fraction, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
