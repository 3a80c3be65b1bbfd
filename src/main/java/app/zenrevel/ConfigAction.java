/*
 * Holds a label, a double value, a nullable Double ratio, an int, a boolean and a change callback,
 * and repeats an AudioTrimmer call with them whenever invoke receives a Composer. The changed mask
 * always comes from the constant 1.
 */
package app.zenrevel;

import fj0.Unit;

import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;

import uj0.Function1;
import uj0.Function2;

public final class ConfigAction implements Function2 {
    public final String label;
    public final double value;
    /**
     * Kept boxed so a null ratio reaches AudioTrimmer as null.
     */
    public final Double ratio;
    public final int flags;
    public final boolean flag;
    public final Function1 onChange;

    public ConfigAction(String label, double value, Double ratio, int flags, boolean flag, Function1 onChange, int i) {
        this.label = label;
        this.value = value;
        this.ratio = ratio;
        this.flags = flags;
        this.flag = flag;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // The stored flags field is not used here; it is passed only as an ordinary argument
        // below.
        int changed = ComposeUpdater.changedFlags(1);
        SpeechSectionKt.AudioTrimmer(this.label, this.value, this.ratio, this.flags, this.flag, this.onChange, composer, changed);
        return Unit.a;
    }
}
