/*
 * Flow that collects the upstream flow in source.g through a wrapper collector chosen by kind, so
 * each value reaches the downstream collector through that wrapper. Kinds 0, 1 and 2 wrap it in
 * SuspendDispatch with 9, 27 and 28. Kinds 3, 4 and 5 use SwitchingFlowCollector with 0, 5 and 10,
 * and every other kind uses SwitchingFlowCollector with 11. Each call to collect builds a new
 * wrapper, so the wrapper holds no state from an earlier collection.
 */
package app.feed;

import app.quaverio.SuspendDispatch;
import app.music2.SwitchingFlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.di10.a1_2;

public final class FlowCollectorFactory implements Flow {
    /**
     * Fixed at construction; values outside 0 to 5, negatives included, take the default branch.
     */
    public final int kind;
    public final a1_2 source;

    public FlowCollectorFactory(a1_2 source, int i) {
        this.kind = i;
        this.source = source;
    }

    // Wraps the collector according to kind and collects the upstream flow with it
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                SuspendDispatch suspendDispatch = new SuspendDispatch(flowCollector, 9);
                Object collect = this.source.g.collect(suspendDispatch, continuation);
                // If upstream suspends, the COROUTINE_SUSPENDED marker is returned untouched so
                // the caller suspends too. A collection that finishes at once returns
                // Unit.INSTANCE instead of upstream's own result, and every branch below follows
                // the same rule.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 1:
                SuspendDispatch suspendDispatch2 = new SuspendDispatch(flowCollector, 27);
                Object collect2 = this.source.g.collect(suspendDispatch2, continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
            case 2:
                SuspendDispatch suspendDispatch3 = new SuspendDispatch(flowCollector, 28);
                Object collect3 = this.source.g.collect(suspendDispatch3, continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3;
            case 3:
                SwitchingFlowCollector switchingFlowCollector = new SwitchingFlowCollector(flowCollector, 0);
                Object collect4 = this.source.g.collect(switchingFlowCollector, continuation);
                if (collect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect4 = Unit.INSTANCE;
                }
                return collect4;
            case 4:
                SwitchingFlowCollector switchingFlowCollector2 = new SwitchingFlowCollector(flowCollector, 5);
                Object collect5 = this.source.g.collect(switchingFlowCollector2, continuation);
                if (collect5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect5 = Unit.INSTANCE;
                }
                return collect5;
            case 5:
                SwitchingFlowCollector switchingFlowCollector3 = new SwitchingFlowCollector(flowCollector, 10);
                Object collect6 = this.source.g.collect(switchingFlowCollector3, continuation);
                if (collect6 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect6 = Unit.INSTANCE;
                }
                return collect6;
            // Reached for any kind not matched above, for example 6 or -1.
            default:
                SwitchingFlowCollector switchingFlowCollector4 = new SwitchingFlowCollector(flowCollector, 11);
                Object collect7 = this.source.g.collect(switchingFlowCollector4, continuation);
                if (collect7 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect7 = Unit.INSTANCE;
                }
                return collect7;
        }
    }
}
