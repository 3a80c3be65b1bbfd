/*
 * Exposes a FlowBridge as a Flow by wrapping each downstream collector before handing it to the
 * delegate. Mode 0 wraps it in a TransformingCollector and every other mode in a
 * ForwardingCollector. collect passes the suspension marker straight back when the delegate
 * suspends; otherwise it returns Unit.
 */
package welratro.viewmodel;

import app.editor.FlowBridge;
import app.flows.ForwardingCollector;
import app.mapping.TransformingCollector;

import fj0.Unit;

import jj0.Continuation;

import kj0.CoroutineSingletons;

import app.stock.Flow;
import app.stock.FlowCollector;

public final class FlowCollectorAdapter
        implements Flow {
    public final FlowBridge delegate;
    /**
     * Only 0 is told apart; any other value, e.g. 1 or 5, takes the forwarding branch.
     */
    public final int mode;

    public FlowCollectorAdapter(final FlowBridge delegate, final int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector,
                                final Continuation continuation) {
        Object collect;
        switch (mode) {
            default: {
                // A new wrapper is built on each collect call, so separate collections share no
                // wrapper.
                final ForwardingCollector flowCollector2 = new ForwardingCollector(flowCollector, 6);
                collect = this.delegate.collect(flowCollector2, continuation);
                // Returning the marker unchanged lets the caller suspend; any other result from
                // the delegate is dropped in favour of Unit.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED)
                    return collect;
                break;
            }
            case 0: {
                final TransformingCollector flowCollector3 = new TransformingCollector(flowCollector, 22);
                collect = this.delegate.collect(flowCollector3, continuation);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED)
                    return collect;
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
