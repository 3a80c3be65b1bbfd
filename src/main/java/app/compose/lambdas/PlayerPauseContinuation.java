/*
 * A coroutine body with two behaviours chosen by kind, neither of which ever returns
 * COROUTINE_SUSPENDED. Kind 0 pauses the ExoPlayer held in state when the Integer in player is
 * non-null. Any other kind sets player to null while state reports isLoading(). create() builds a
 * fresh instance with the same state, player and kind, and invoke() makes one that way and runs
 * its body at once with the unit value.
 */
package app.compose.lambdas;

import app.player2.ObservableExoPlayer;

import fj0.f0_2;

import lk0.y_2;

import app.coroutine2.u0_2;

public final class PlayerPauseContinuation extends lj0.i_2 implements uj0.e_2 {
    public final u0_2 player;
    public final ObservableExoPlayer state;
    public final int kind;

    public PlayerPauseContinuation(ObservableExoPlayer observableExoPlayer, u0_2 mutableState, jj0.c_2 continuation, int i) {
        // Arity 2 matches invoke(Object, Object), which takes a receiver and a continuation.
        super(2, continuation);
        this.kind = i;
        this.state = observableExoPlayer;
        this.player = mutableState;
    }

    @Override
    public final jj0.c_2 create(Object obj, jj0.c_2 continuation) {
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
                // obj is cast to y_2, but create() ignores it, so only the continuation shapes the
                // new instance.
                PlayerPauseContinuation mVar = (PlayerPauseContinuation) create((y_2) obj, (jj0.c_2) obj2);
                f0_2 unit = f0_2.a;
                mVar.invokeSuspend(unit);
                return unit;
            default:
                PlayerPauseContinuation mVar2 = (PlayerPauseContinuation) create((y_2) obj, (jj0.c_2) obj2);
                f0_2 unit2 = f0_2.a;
                mVar2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                kj0.a_2 template$androidx_compose_runtime_runtime = kj0.a_2.COROUTINE_SUSPENDED;
                xj.h_2.z(obj);
                // A null value skips pause(), while any Integer, zero included, triggers it.
                if (((Integer) this.player.getValue()) != null) {
                    this.state.pause();
                }
                return f0_2.a;
            default:
                kj0.a_2 template$androidx_compose_runtime_runtime2 = kj0.a_2.COROUTINE_SUSPENDED;
                xj.h_2.z(obj);
                if (this.state.isLoading()) {
                    this.player.setValue(null);
                }
                return f0_2.a;
        }
    }
}
