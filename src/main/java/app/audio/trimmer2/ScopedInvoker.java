/*
 * Replays one of two composable calls with a captured long and a captured argument. Variant 0
 * casts argument to TrimmerColors and calls AudioTrimmerKt.DurationLabel. Any other variant casts
 * it to Function2 and calls ImageComposable.TimedContent. Both branches pass the stored changed
 * value, with its lowest bit set, through p_2.H as flags.
 */
package app.audio.trimmer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.runtime.o_2;
import app.runtime.p_2;
import app.ui9.ImageComposable;

public final class ScopedInvoker implements Function2 {
    public final int variant;
    public final long value;
    /**
     * Its required type depends on variant, and a mismatched pair fails with ClassCastException
     * only once invoke runs.
     */
    public final Object argument;
    public final int changed;

    public ScopedInvoker(int changed, int variant, long value, Object argument) {
        this.variant = variant;
        this.value = value;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                TrimmerColors colors = (TrimmerColors) this.argument;
                o_2 composer = (o_2) composerArg;
                ((Number) changedArg).intValue();
                int flags = p_2.H(this.changed | 1);
                AudioTrimmerKt.DurationLabel(this.value, colors, composer, flags);
                return Unit.INSTANCE;
            default:
                Function2 content = (Function2) this.argument;
                o_2 composer2 = (o_2) composerArg;
                ((Number) changedArg).intValue();
                int flags2 = p_2.H(this.changed | 1);
                ImageComposable.TimedContent(this.value, content, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
