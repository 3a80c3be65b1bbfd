/*
 * A Long predicate that is true only when inclusive is false and the value is at or above
 * threshold; with inclusive true it is always false.
 */
package app.jobs;

import kotlin.jvm.functions.Function1;

public final class ExpiryPredicate implements Function1 {
    public final boolean inclusive;
    public final long threshold;

    @Override
    public final Object invoke(Object o) {
        long l = (Long) o;
        return !inclusive && l >= threshold;
    }

    public ExpiryPredicate(long threshold, boolean inclusive) {
        this.inclusive = inclusive;
        this.threshold = threshold;
    }
}
