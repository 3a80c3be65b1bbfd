package app.texttoimage.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a Long callback and passes it the incoming value run through coerceIn with num and num2 as
 * bounds.
 */
public final class ClampedValueCallback implements Function1 {
    public final Function1 callback;
    public final long lowerBound;
    public final long upperBound;

    public ClampedValueCallback(Function1 callback,long lowerBound,long upperBound){
        this.callback=callback;this.lowerBound=lowerBound;this.upperBound=upperBound;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The argument must be a non-null Long; anything else throws here.
        long longValue = (Long) value;
        long min = this.lowerBound;
        long max = this.upperBound;
        // The upper bound never falls below the lower bound
        if (max < min) {
            // For example, lowerBound 10 and upperBound 5 give bounds of 10 and 10.
            max = min;
        }
        this.callback.invoke(Long.valueOf(kotlin.ranges.RangesKt.coerceIn(longValue, min, max)));
        return Unit.INSTANCE;
    }
}
