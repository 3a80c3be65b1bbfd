/*
 * Coroutine body that runs a captured action only when the captured flag is true and the player
 * reports isEnded. invoke copies the job through create with the supplied continuation and calls
 * invokeSuspend on the copy with Unit, so the check runs immediately and never suspends. The two
 * mode branches are identical; create keeps mode 0 and turns any other mode into 1. The player
 * state is read at run time, while the flag is fixed at construction.
 */
package app.navigation.genai;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import player.ExoPlayerWrapper;

public final class ResumeWhenReadyJob extends SuspendLambda
    implements Function2
{

    public final Function0 action;
    public final int mode;
    public final boolean playing;
    public final ExoPlayerWrapper player;

    public ResumeWhenReadyJob(boolean pPlaying, ExoPlayerWrapper pPlayer, Function0 pAction, Continuation pContinuation, int pMode)
    {
        super(2, pContinuation);
        mode = pMode;
        playing = pPlaying;
        player = pPlayer;
        action = pAction;
    }

    @Override
    public final Continuation create(Object pValue, Continuation pContinuation)
    {
        switch (mode) {
        case 0: // '\0'
            return new ResumeWhenReadyJob(playing, player, action, pContinuation, 0);

        default:
            return new ResumeWhenReadyJob(playing, player, action, pContinuation, 1);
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
            // The copy runs, not this instance, and create does not store pValue.
            ResumeWhenReadyJob job = (ResumeWhenReadyJob)create(pValue, continuation);
            Unit unit = Unit.INSTANCE;
            job.invokeSuspend(unit);
            return unit;
            }

        default:
            {
            ResumeWhenReadyJob job = (ResumeWhenReadyJob)create(pValue, continuation);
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
        Function0 function = action;
        ExoPlayerWrapper exoplayerwrapper = player;
        boolean flag = playing;
        switch (i) {
        case 0: // '\0'
            {
            CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure result is rethrown before the player or the action is used.
            ResultKt.throwOnFailure(pObject);
            // Both conditions are needed: a false flag skips the isEnded check entirely, and a
            // false isEnded skips the action.
            if (flag && exoplayerwrapper.isEnded())
                function.invoke();
            return unit;
            }

        default:
            {
            CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(pObject);
            if (flag && exoplayerwrapper.isEnded())
                function.invoke();
            return unit;
            }
        }
    }
}
