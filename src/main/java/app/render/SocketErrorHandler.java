package app.render;

import logging.Logger2;

import app.util5.AppUtils2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function3;

/**
 * label picks the handling: 0 prints the stack trace, while 1 and 2 log under different messages.
 * The error is absorbed, and nothing is rethrown or emitted.
 */
public final class SocketErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final int label;


    /**
     * An arity of 3 matches the three-argument invoke below.
     */
    public SocketErrorHandler(int arity, int label, Continuation continuation) {
        super(arity, continuation);
        this.label = label;
    }

    @Override
    public final Object invoke(Object flow, Object cause, Object completion) {

        // The collector is cast but never used; only the cause matters.
        FlowCollector collector = (FlowCollector) flow;
        Throwable throwable = (Throwable) cause;
        Continuation continuation = (Continuation) completion;

        switch (label) {
            case 0: {
                    // A new handler is built per call, so each error gets its own field instead of
                    // overwriting this one's.
                    SocketErrorHandler handler = new SocketErrorHandler(3, 0, continuation);
                    handler.error = throwable;

                    Unit unit = Unit.INSTANCE;
                    // The handler runs at once, and its result is not returned.
                    handler.invokeSuspend(unit);
                    return unit;
            }
            case 1: {

                    SocketErrorHandler handler = new SocketErrorHandler(3, 1, continuation);
                    handler.error = throwable;

                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
            }

            // Any label other than 0 or 1 is handled as 2.
            default: {

                    SocketErrorHandler handler = new SocketErrorHandler(3, 2, continuation);
                    handler.error = throwable;

                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        switch (label) {
            case 0: {
                Throwable thError = error;

                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.checkResult(obj);

                thError.printStackTrace();

                return Unit.INSTANCE;
            }
            case 1: {
                Throwable thError = error;

                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.checkResult(obj);

                Logger2.INSTANCE.error(thError, "Error processing socket event");

                Unit unit = Unit.INSTANCE;
                return unit;
            }

            // Covers label 2 and any other value.
            default:

                Throwable thError = error;

                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.checkResult(obj);

                Logger2.INSTANCE.error(thError, "Socket flow error");

                return Unit.INSTANCE;
        }
    }

}
