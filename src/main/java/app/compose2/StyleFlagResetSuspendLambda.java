/*
 * Runs a one-shot coroutine body that clears a boolean reset flag: when the value read from
 * flagState is true, resetState is set to false, and in every other case nothing is written.
 * create copies the lambda onto a new continuation, and invoke builds that copy and runs its
 * invokeSuspend at once. stateIndex only picks among four branches that do the same work. The two
 * state objects are shared by every copy made through create.
 */
package app.compose2;

import coroutinelambdas.SuspendLambda;
import coroutines.Continuation;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import app.runtime.ComposeStateHolder;
import runtime.MutableState;

public final class StyleFlagResetSuspendLambda extends SuspendLambda implements SuspendFunction2 {
    /**
     * create keeps 0, 1 and 2 and turns any other value into 3 in the copy, so 7 gives 3.
     */
    public final int stateIndex;
    public final ComposeStateHolder flagState;
    public final MutableState resetState;
    
    /**
     * The arity 2 handed to super matches the two-argument invoke.
     */
    public StyleFlagResetSuspendLambda(final ComposeStateHolder flagState, final MutableState resetState, final Continuation continuation, final int stateIndex) {
        this.stateIndex = stateIndex;
        this.flagState = flagState;
        this.resetState = resetState;
        super(2, continuation);
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        switch (this.stateIndex) {
            case 0: {
                return new StyleFlagResetSuspendLambda(this.flagState, this.resetState, continuation, 0);
            }
            case 1: {
                return new StyleFlagResetSuspendLambda(this.flagState, this.resetState, continuation, 1);
            }
            case 2: {
                return new StyleFlagResetSuspendLambda(this.flagState, this.resetState, continuation, 2);
            }
            default: {
                return new StyleFlagResetSuspendLambda(this.flagState, this.resetState, continuation, 3);
            }
        }
    }
    
    /**
     * o2 must be a Continuation or the cast throws ClassCastException; the value from
     * invokeSuspend is dropped and Unit returned, so this call never yields the suspension marker.
     */
    public final Object invoke(final Object o, final Object o2) {
        switch (this.stateIndex) {
            default: {
                ((StyleFlagResetSuspendLambda)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                ((StyleFlagResetSuspendLambda)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((StyleFlagResetSuspendLambda)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                ((StyleFlagResetSuspendLambda)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
    
    public final Object invokeSuspend(final Object o) {
        final int stateIndex = this.stateIndex;
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final Unit a = Unit.INSTANCE;
        ComposeStateHolder composeStateHolder = null;
        MutableState mutableState = null;
        switch (stateIndex) {
            default: {
                com.bumptech.glide.c_2.z(o);
                composeStateHolder = this.flagState;
                mutableState = this.resetState;
                // Unboxing throws NullPointerException if the holder yields null, and the cast
                // throws ClassCastException for a non-Boolean; a false value skips the write.
                if ((Boolean) composeStateHolder.getValue()) {
                    mutableState.setValue(Boolean.FALSE);
                    return a;
                }
                break;
            }
            case 2: {
                com.bumptech.glide.c_2.z(o);
                composeStateHolder = this.flagState;
                mutableState = this.resetState;
                if ((Boolean) composeStateHolder.getValue()) {
                    mutableState.setValue(Boolean.FALSE);
                    return a;
                }
                break;
            }
            case 1: {
                com.bumptech.glide.c_2.z(o);
                composeStateHolder = this.flagState;
                mutableState = this.resetState;
                if ((Boolean) composeStateHolder.getValue()) {
                    mutableState.setValue(Boolean.FALSE);
                    return a;
                }
                break;
            }
            case 0: {
                com.bumptech.glide.c_2.z(o);
                composeStateHolder = this.flagState;
                mutableState = this.resetState;
                if ((Boolean) composeStateHolder.getValue()) {
                    mutableState.setValue(Boolean.FALSE);
                    return a;
                }
                break;
            }
        }
        // Reached only when the flag was false, leaving resetState as it was.
        return a;
    }
}
