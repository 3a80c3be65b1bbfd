/*
 * Wraps a shared flow of view events that drops its oldest entries when its buffer overflows.
 */
package ui.viewstate;

import app.stock.Flow;
import app.stock.FlowKt;
import app.stock.MutableSharedFlow;

import channels.BufferOverflow;

import coroutine.Continuation;

import intrinsics.CoroutineSingletons;

import lang.Unit;

/**
 * Mutable flow to send arbitrary View Event
 */
public final class MutableEventFlow implements FlowProvider {
    public final MutableSharedFlow flow = FlowKt.createMutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST, 1);

    @Override
    public final Flow getFlow() {
        return flow;
    }

    /**
     * Passes through the suspension marker so the caller can suspend, and otherwise returns Unit
     * once the emit has finished.
     */
    public final Object emit(ViewEvent event, Continuation continuation) {
        Object result = flow.emit(event, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the non-suspending tryEmit and ignores its result, so this can be called from code that
     * is not a coroutine.
     */
    public final void post(ViewEvent event) {
        flow.tryEmit(event);
    }
}
