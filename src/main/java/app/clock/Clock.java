/*
 * Supplies the current time in nanoseconds and derives milliseconds from it by truncating
 * division.
 */
package app.clock;

import app.annotations.ClockApi;

import java.util.concurrent.TimeUnit;

public interface Clock {
    @ClockApi
    public default long now() {
        // Truncates toward zero, so for example 1_999_999 ns gives 1 ms.
        return TimeUnit.NANOSECONDS.toMillis(nowNanos());
    }

    @ClockApi
    public abstract long nowNanos();
}
