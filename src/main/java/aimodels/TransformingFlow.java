/*
 * A Flow whose collection wraps the downstream collector in a StoreCollector, together with the
 * mapper and the two PendingFrame values, and then collects the wrapped upstream flow into it.
 */
package aimodels;

import ai.generation.PendingFrame;
import app.dispatch.StoreCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    public final PendingFrame action;
    public final Flow context;
    public final PendingFrame operation;
    public final AiImageModelMapper predicate;

    /**
     * The parameters are stored under other names: shouldSkipUpdate goes to predicate,
     * areEquivalent to operation and keySelector to action.
     */
    public TransformingFlow(Flow flow, AiImageModelMapper shouldSkipUpdate, PendingFrame areEquivalent, PendingFrame keySelector) {
        context = flow;
        predicate = shouldSkipUpdate;
        operation = areEquivalent;
        action = keySelector;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        PendingFrame pendingOperation = operation;
        AiImageModelMapper aiImageModelMapper = predicate;
        PendingFrame lazyAction = action;
        // The trailing 2 is passed to StoreCollector unchanged.
        StoreCollector flowExceptionsInspector = new StoreCollector(flowCollector, aiImageModelMapper, pendingOperation, lazyAction, 2);
        Object object = context.collect(flowExceptionsInspector, continuation);
        Object object1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If upstream collection suspends, its suspended marker is returned so the caller suspends
        // too. Otherwise the result is replaced by Unit.
        if (object == object1) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
