/*
 * Narrows Clock by declaring nowNanos abstract again; it adds no behavior.
 */
package app.clock;

import app.annotations.ClockApi;

public interface NanoClock extends Clock {
    @Override
    @ClockApi
    public abstract long nowNanos();
}
