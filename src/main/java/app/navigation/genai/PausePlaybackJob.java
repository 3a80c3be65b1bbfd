/*
 * Coroutine body that pauses an ExoPlayerWrapper when its captured flag is false and otherwise
 * does nothing. invoke builds a fresh copy through create with the given continuation and runs
 * invokeSuspend on it directly with Unit, so the work happens synchronously and never suspends.
 * Both mode branches behave identically, and mode survives copying only as 0 or 1.
 */
package app.navigation.genai;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import player.ExoPlayerWrapper;

public final class PausePlaybackJob extends SuspendLambda
    implements Function2
{

    public final int mode;
    public final boolean playing;
    public final ExoPlayerWrapper player;

    public PausePlaybackJob(boolean pPlaying, ExoPlayerWrapper pPlayer, Continuation pContinuation, int pMode)
    {
        super(2, pContinuation);
        mode = pMode;
        playing = pPlaying;
        player = pPlayer;
    }

    @Override
    public final Continuation create(Object pValue, Continuation pContinuation)
    {
        // Any nonzero mode is copied as 1, e.g. mode 3 yields a job with mode 1, which takes the
        // same path.
        switch (mode) {
        case 0: // '\0'
            return new PausePlaybackJob(playing, player, pContinuation, 0);

        default:
            return new PausePlaybackJob(playing, player, pContinuation, 1);
        }
    }

    @Override
    public final Object invoke(Object pValue, Object pContinuation)
    {
        int i = mode;
        Continuation continuation = (Continuation)pContinuation;
        switch (i) {
        case 0: // '\0'
            {
            // The new instance receives the continuation, and create ignores the pValue argument.
            PausePlaybackJob job = (PausePlaybackJob)create(pValue, continuation);
            Unit unit = Unit.INSTANCE;
            job.invokeSuspend(unit);
            return unit;
            }

        default:
            {
            PausePlaybackJob job = (PausePlaybackJob)create(pValue, continuation);
            Unit unit = Unit.INSTANCE;
            job.invokeSuspend(unit);
            return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object pObject)
    {
        int i = mode;
        Unit unit = Unit.INSTANCE;
        ExoPlayerWrapper exoplayerwrapper = player;
        boolean flag = playing;
        switch (i) {
        case 0: // '\0'
            {
            CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result passed in is rethrown before the player is touched.
            ResultKt.throwOnFailure(pObject);
            // Pausing happens only when playing is false; a true flag leaves the player untouched.
            if (!flag)
                exoplayerwrapper.pause();
            return unit;
            }

        default:
            {
            CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(pObject);
            if (!flag)
                exoplayerwrapper.pause();
            return unit;
            }
        }
    }
}
