/*
 * Flow over a ValueFlow that re-emits through a wrapper chosen by pageSize. FavoriteRepository
 * builds it with 0 on top of the favorites table flow.
 */
package app.favorites;

import app.coroutines2.ValueFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import welredor.CollectorWrapper;

public final class FavoriteFlowWrapper implements Flow {

    public final int pageSize;
    public final ValueFlow source;

    public FavoriteFlowWrapper(ValueFlow favoriteRepository, int i) {
        this.pageSize = i;
        this.source = favoriteRepository;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // pageSize acts only as a selector. 0 picks FlowTransform with 0, and any other value,
        // such as 20, picks CollectorWrapper with 14.
        switch (this.pageSize) {
            case 0:
                FlowTransform transform = new FlowTransform(collector, 0);
                Object collect = source.collect(transform, continuation);
                // Returning the suspended marker as is lets the caller's coroutine suspend. A
                // collect that finished yields Unit instead.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                CollectorWrapper collectorWrapper = new CollectorWrapper(collector, 14);
                Object collect2 = source.collect(collectorWrapper, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
