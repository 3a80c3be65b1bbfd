/*
 * Coroutine body that sets a Compose state holder to null when the clear flag given at
 * construction is true, and otherwise leaves it alone; it finishes without suspending. The
 * coroutine machinery calls create to get a fresh copy bound to a new continuation, and invoke
 * chains create and invokeSuspend so the object can run as a two-argument suspend function taking
 * a scope.
 */
package app.texttoimage.ui;

import androidx.compose.runtime.MutableState;
import app.ai.reference.ReferenceMusicViewKt;
import app.util5.AppUtils2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearStateLambda extends SuspendLambda implements Function2 {

    public final MutableState mutableState;

    public final boolean clear;

    public final int kind;

    public ClearStateLambda(boolean clear, MutableState mutableState, Continuation continuation,int kind) {
        // Arity 2 matches the (CoroutineScope, Continuation) pair that invoke receives.
        super(2, continuation);
        this.kind=kind;
        this.clear = clear;
        this.mutableState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch(kind){
            case 0:
                // The copy keeps the same kind, flag and state, so only the continuation differs
                // between runs.
                return new ClearStateLambda(this.clear, this.mutableState, completion,0);
            default:
                return new ClearStateLambda(this.clear, this.mutableState, completion,1);
        }

    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch(kind){
            case 0:
                // The scope is cast but not otherwise used, and the body runs at once with Unit as
                // its resume value.
                return ((ClearStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ClearStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);

        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch(kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                // With clear false the state keeps whatever value it holds and the body just
                // returns Unit.
                if (this.clear) {
                    this.mutableState.setValue(null);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                // Kind 1 behaves like kind 0: the state is set to null only when clear is true.
                if (this.clear) {
                    float spacing = ReferenceMusicViewKt.spacing;
                    this.mutableState.setValue(null);
                }
                return Unit.INSTANCE;
                
            
        }
    }
}
