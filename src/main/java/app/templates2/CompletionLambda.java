/*
 * A one-argument suspend function whose body finishes at once. It hands the resume value to
 * AppUtils2.throwIfFailure and then yields Unit.
 */
package app.templates2;

import app.util5.AppUtils2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class CompletionLambda extends SuspendLambda implements Function1 {
    public CompletionLambda(int $arity, Continuation continuation) {
        super($arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each call builds a new instance with arity 1, so separate invocations never share state.
        return new CompletionLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Here the argument is the completion continuation. A fresh instance is created for it and
        // its body is run with Unit as the input.
        return ((CompletionLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(obj);
        // The body has no suspension point, so Unit is the only value it returns.
        return Unit.INSTANCE;
    }
}
