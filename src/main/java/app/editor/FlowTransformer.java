/*
 * Wraps an upstream flow so that collecting it passes every upstream value through one of three
 * collector adapters before it reaches the caller's collector. The index fixed at construction
 * picks the adapter: TransformingCollector for 0, FlowTransform for 1 and FlowCollectorAdapter for
 * any other value. Each adapter is built around the downstream collector with its own numeric
 * argument.
 */
package app.editor;

import app.core.Unit;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.favorites.FlowTransform;
import app.mapping.TransformingCollector;
import app.stock.FlowCollector;
import app.stock.FlowSource;
import app.stock.UpstreamFlow;
import welredor.FlowCollectorAdapter;

public final /* synthetic */ class FlowTransformer implements FlowSource {
    public final /* synthetic */ int index;
    public final /* synthetic */ UpstreamFlow flow;

    public /* synthetic */ FlowTransformer(UpstreamFlow upstreamFlow, int i) {
        this.index = i;
        this.flow = upstreamFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        UpstreamFlow flowSource = this.flow;
        switch (this.index) {
            case 0:
                TransformingCollector transformingCollector = new TransformingCollector(flowCollector, 3);
                Object collect = flowSource.collect(transformingCollector, continuation);
                // A suspension marker from upstream is passed back unchanged so the caller can
                // resume later. Any other result means collection finished, and Unit.INSTANCE is
                // returned instead.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            case 1:
                FlowTransform flowTransform = new FlowTransform(flowCollector, 25);
                Object collect2 = flowSource.collect(flowTransform, continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
            default:
                FlowCollectorAdapter flowCollectorAdapter = new FlowCollectorAdapter(flowCollector, 4);
                Object collect3 = flowSource.collect(flowCollectorAdapter, continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return Unit.INSTANCE;
        }
    }
}
