package app.compose.lambdas;

import app.player2.ObservableExoPlayer;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;


public final class PlayerPauseContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState player;
    public final ObservableExoPlayer state;
    public final int kind;

    public PlayerPauseContinuation(ObservableExoPlayer observableExoPlayer, MutableState mutableState, kotlin.coroutines.Continuation continuation, int i) {
        // Arity 2 matches invoke, which takes two arguments.
        super(2, continuation);
        this.kind = i;
        this.state = observableExoPlayer;
        this.player = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies state, player and kind into a new instance bound to the given continuation.
        switch (this.kind) {
            case 0:
                return new PlayerPauseContinuation(this.state, this.player, continuation, 0);
            default:
                return new PlayerPauseContinuation(this.state, this.player, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Each invoke runs the body at once on a new instance and returns unit. Neither
                // body ever returns COROUTINE_SUSPENDED.
                PlayerPauseContinuation mVar = (PlayerPauseContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                mVar.invokeSuspend(unit);
                return unit;
            default:
                PlayerPauseContinuation mVar2 = (PlayerPauseContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                mVar2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons template$androidx_compose_runtime_runtime = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // kind 0 pauses only while player holds a non-null Integer.
                if (((Integer) this.player.getValue()) != null) {
                    this.state.pause();
                }
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons template$androidx_compose_runtime_runtime2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // kind 1 clears player to null only while state is still loading.
                if (this.state.isLoading()) {
                    this.player.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
