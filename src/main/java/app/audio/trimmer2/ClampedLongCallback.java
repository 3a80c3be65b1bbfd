/*
 * Takes a number, hands it with the stored bounds to s0_2.m, and forwards that result to callback
 * as a long.
 */
package app.audio.trimmer2;

import app.analytics.s0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClampedLongCallback implements Function1 {
    public final long min;
    public final long max;
    public final Function1 callback;

    public ClampedLongCallback(Function1 callback, long min, long max) {
        this.callback = callback;
        this.min = min;
        this.max = max;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number subtype is accepted, and longValue drops fractions, so 3.9 becomes 3.
        long longValue = ((Number) obj).longValue();
        long upper = this.max;
        long lower = this.min;
        // an upper bound below the lower one collapses to the lower bound
        if (upper < lower) {
            upper = lower;
        }
        this.callback.invoke(Long.valueOf(s0_2.m(longValue, lower, upper)));
        return Unit.INSTANCE;
    }
}
