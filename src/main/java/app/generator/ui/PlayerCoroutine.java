/*
 * Starts playback of a stored item on a stored player, as a coroutine body that never suspends.
 * invoke uses create to build a fresh copy bound to the given continuation and runs invokeSuspend
 * on it at once. That body sets the item, prepares the player and asks it to play when ready. kind
 * is carried across create and selects one of three branches, and all three run the same steps.
 */
package app.generator.ui;

import androidx.media3.exoplayer.ExoPlayer;

import continuation.Continuation;

import core.Unit;

import functions.SuspendFunction2;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import app.player.ImageRequest;
import app.player.PlaybackController;

import scope.CoroutineScope;

public final class PlayerCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final int kind;
    public final ExoPlayer player;
    public final ImageRequest item;

    public PlayerCoroutine(ExoPlayer player, ImageRequest item, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.player = player;
        this.item = item;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        switch (kind) {
            case 0:
                {
                    ImageRequest item = this.item;
                    return new PlayerCoroutine(player, item, continuation, 0);
                }
            case 1:
                {
                    ImageRequest item = this.item;
                    return new PlayerCoroutine(player, item, continuation, 1);
                }
            default:
                {
                    ImageRequest item = this.item;
                    return new PlayerCoroutine(player, item, continuation, 2);
                }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        // kind only picks the branch; branches 0, 1 and default are identical.
        switch (kind) {
            case 0:
                {
                    // The new coroutine's body is run directly and its result is discarded. invoke
                    // always returns Unit, since the body never suspends.
                    PlayerCoroutine coroutine = (PlayerCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    PlayerCoroutine coroutine = (PlayerCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    PlayerCoroutine coroutine = (PlayerCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ImageRequest item = this.item;
        // The player is used through PlaybackController for the calls below.
        PlaybackController controller = this.player;
        switch (kind) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.c_2.z(o);
                    // The steps run in a fixed order: set the item, prepare, then request play
                    // when ready. The same order is repeated in every branch.
                    controller.setItem(item);
                    controller.prepare();
                    controller.setPlayWhenReady(true);
                    // Returning Unit completes the body in a single call.
                    return unit;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.c_2.z(o);
                    controller.setItem(item);
                    controller.prepare();
                    controller.setPlayWhenReady(true);
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.c_2.z(o);
                    controller.setItem(item);
                    controller.prepare();
                    controller.setPlayWhenReady(true);
                    return unit;
                }
        }
    }
}
