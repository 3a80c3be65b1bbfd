/*
 * Flow that forwards collection of the source's g flow through a wrapper chosen by mode, and
 * passes the suspension marker back unchanged.
 */
package app.favorites;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.stock.b1_2;
import welredor.CollectorWrapper;

public final class FavoriteFlowAdapter implements Flow {

    public final b1_2 source;
    public final int mode;

    public FavoriteFlowAdapter(b1_2 mutableFlowWrapper, int i) {
        this.mode = i;
        this.source = mutableFlowWrapper;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // mode 0 wraps the collector in FlowTransform with 2. Any other value, for example 5,
        // takes the default branch and wraps it in CollectorWrapper with 12.
        switch (this.mode) {
            case 0:
                FlowTransform transform = new FlowTransform(collector, 2);
                Object collect = source.g.collect(transform, continuation);
                // When collect suspends, COROUTINE_SUSPENDED must reach the caller unchanged so
                // the coroutine can be resumed later. Otherwise the collection finished and Unit
                // is returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                CollectorWrapper collectorWrapper = new CollectorWrapper(collector, 12);
                Object collect2 = source.g.collect(collectorWrapper, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
