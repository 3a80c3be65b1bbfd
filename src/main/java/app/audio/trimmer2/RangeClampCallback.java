/*
 * Takes an absolute position and stores its distance from start in offsetState, never below zero.
 * It then computes two bounds, start plus lowerSpan and start plus upperSpan, each capped at
 * limit. s0_2.m gets the position and these bounds, and onChange receives start together with that
 * result.
 */
package app.audio.trimmer2;

import app.analytics.s0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.runtime.u0_2;

public final class RangeClampCallback implements Function1 {
    public final u0_2 offsetState;
    public final long start;
    public final Function2 onChange;
    public final long lowerSpan;
    public final long upperSpan;
    public final long limit;

    public RangeClampCallback(u0_2 offsetState, long start, Function2 onChange, long lowerSpan, long upperSpan, long limit) {
        this.offsetState = offsetState;
        this.start = start;
        this.onChange = onChange;
        this.lowerSpan = lowerSpan;
        this.upperSpan = upperSpan;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        long start = this.start;
        long offset = longValue - start;
        // A position before start stores 0: with start 500, position 300 stores 0 and position 800
        // stores 300.
        if (offset < 0) {
            offset = 0;
        }
        this.offsetState.setValue(Long.valueOf(offset));
        long lowerSpan = this.lowerSpan;
        long limit = this.limit;
        // both bounds are measured from the start and capped at the limit
        long lower = lowerSpan + start > limit ? limit : lowerSpan + start;
        long upperSpan = this.upperSpan;
        // Example: start 500, lowerSpan 100, upperSpan 2000 and limit 1500 give bounds 600 and
        // 1500, because 2500 exceeds the limit.
        this.onChange.invoke(Long.valueOf(start), Long.valueOf(s0_2.m(longValue, lower, upperSpan + start > limit ? limit : upperSpan + start)));
        return Unit.INSTANCE;
    }
}
