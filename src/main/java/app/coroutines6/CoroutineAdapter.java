package app.coroutines6;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function3;

/**
 * <p>
 * Passes every received value to the block together with the stored receiver.
 * Both modes behave the same.
 * </p>
 */
public final class CoroutineAdapter implements FlowCollector {
    public final int mode;
    public final Function3 block;
    public final CoroutineScope receiver;

    public CoroutineAdapter(Function3 block, CoroutineScope receiver, int mode) {
        this.mode = mode;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object e(Object obj, Continuation continuation) {
        // Any result other than the suspension marker becomes f0_2.a, so callers only ever see one
        // of those two values.
        switch (mode) {
            case 0:
                Object invoke = block.invoke(receiver, obj, continuation);
                return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
            default:
                Object invoke2 = block.invoke(receiver, obj, continuation);
                return invoke2 == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke2 : Unit.INSTANCE;
        }
    }
}
