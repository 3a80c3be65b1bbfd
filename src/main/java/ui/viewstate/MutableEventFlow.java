package ui.viewstate;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/**
 * Mutable flow to send arbitrary View Event
 */
public final class MutableEventFlow implements FlowProvider {
    /**
     * On overflow the oldest buffered event is dropped rather than suspending the sender.
     */
    public final MutableSharedFlow flow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST, 1);

    @Override
    public final Flow getFlow() {
        return flow;
    }

    public final Object emit(ViewEvent event, Continuation continuation) {
        Object result = flow.emit(event, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void post(ViewEvent event) {
        // The tryEmit result is ignored, so an event that is not accepted is lost silently.
        flow.tryEmit(event);
    }
}
