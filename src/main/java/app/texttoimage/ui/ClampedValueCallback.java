package app.texttoimage.ui;

import com.google.android.gms.internal.measurement.h4_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a Long callback and passes it the incoming value run through h4_2.j with num and num2 as
 * bounds.
 */
public final class ClampedValueCallback implements Function1 {
    public final Function1 callback;
    public final long num;
    public final long num2;

    public ClampedValueCallback(Function1 callback,long num,long num2){
        this.callback=callback;this.num=num;this.num2=num2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object callback) {
        // The argument must be a non-null Long; anything else throws here.
        long longValue = (Long) callback;
        long min = this.num;
        long max = this.num2;
        // The upper bound never falls below the lower bound
        if (max < min) {
            // For example, num 10 and num2 5 give bounds of 10 and 10.
            max = min;
        }
        this.callback.invoke(Long.valueOf(kotlin.ranges.RangesKt.coerceIn((long) longValue, min, max)));
        return Unit.INSTANCE;
    }
}
