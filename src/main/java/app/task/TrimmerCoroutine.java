/*
 * A two-argument suspend lambda that seeks a trimmer's player to a time given in seconds. Kind
 * picks the target: 0 for the intro video trimmer, 1 for the video trimmer, and any other value
 * for the sound trimmer. invoke() turns the value into a double and calls create() for a fresh
 * instance carrying that time. It then runs invokeSuspend() on that instance in the same call.
 * invoke() returns Unit.INSTANCE, not the result of invokeSuspend.
 */
package app.task;

import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment;
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer;
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment;

import app.ads.ProjectUtils;
import app.continuations.Continuation;
import app.core.Unit;
import app.fragment.CoroutineLauncher;
import app.function.SuspendFunction2;
import app.intrinsics.CoroutineSingletons;
import app.suspend.SuspendLambda;
import app.util.LazyKt;
import app.video.VideoItemCallback;

public final class TrimmerCoroutine extends SuspendLambda implements SuspendFunction2 {
    /**
     * Seek time in seconds. create() copies it into each new instance; an instance built directly
     * by the constructor holds 0.0.
     */
    public double seconds;
    public final int kind;
    public final CoroutineLauncher target;

    /**
     * The 2 passed to super matches the two parameters of SuspendFunction2.
     */
    public TrimmerCoroutine(CoroutineLauncher target, Continuation c, int kind) {
        this.kind = kind;
        this.target = target;
        super ( 2, c );
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        return switch (kind) {
            case 0 -> {
                TrimmerCoroutine coroutine = new TrimmerCoroutine (
                        (IntroVideoTrimmerFragment) target,
                        c,
                        0
                );
                // Any Number is accepted; an Integer 3 becomes 3.0 seconds.
                coroutine.seconds = ((Number) value).doubleValue ();
                yield coroutine;
            }

            case 1 -> {
                TrimmerCoroutine coroutine = new TrimmerCoroutine (
                        (VideoTrimmerFragment) target,
                        c,
                        1
                );
                coroutine.seconds = ((Number) value).doubleValue ();
                yield coroutine;
            }

            default -> {
                TrimmerCoroutine coroutine = new TrimmerCoroutine (
                        (SoundTrimmer) target,
                        c,
                        2
                );
                coroutine.seconds = ((Number) value).doubleValue ();
                yield coroutine;
            }
        };
    }

    @Override
    public final Object invoke(Object value, Object c) {
        return switch (kind) {
            case 0 -> {
                // The value is unboxed and boxed again as a Double, so create() always receives
                // the same type.
                double d = ((Number) value).doubleValue ();
                Continuation completion = (Continuation) c;
                TrimmerCoroutine coroutine = (TrimmerCoroutine) create (
                        Double.valueOf ( d ),
                        completion
                );
                Unit result = Unit.INSTANCE;
                coroutine.invokeSuspend ( result );
                yield result;
            }

            case 1 -> {
                double d = ((Number) value).doubleValue ();
                Continuation completion = (Continuation) c;
                TrimmerCoroutine coroutine = (TrimmerCoroutine) create (
                        Double.valueOf ( d ),
                        completion
                );
                Unit result = Unit.INSTANCE;
                coroutine.invokeSuspend ( result );
                yield result;
            }

            default -> {
                double d = ((Number) value).doubleValue ();
                Continuation completion = (Continuation) c;
                TrimmerCoroutine coroutine = (TrimmerCoroutine) create (
                        Double.valueOf ( d ),
                        completion
                );
                Unit result = Unit.INSTANCE;
                coroutine.invokeSuspend ( result );
                yield result;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        return switch (kind) {
            case 0 -> {
                double d = seconds;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z ( suspendResult );
                IntroVideoTrimmerFragment fragment = (IntroVideoTrimmerFragment) target;
                ProjectUtils itemCallback = IntroVideoTrimmerFragment.itemCallback;
                // Seconds become milliseconds for the player: 2.5 is sent as 2500 after rounding
                // to a long.
                fragment.getPlayer ().seekTo ( LazyKt.roundToLong ( d * 1000 ) );
                yield Unit.INSTANCE;
            }

            case 1 -> {
                double d = seconds;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z ( suspendResult );
                VideoTrimmerFragment fragment = (VideoTrimmerFragment) target;
                VideoItemCallback itemCallback = VideoTrimmerFragment.itemCallback;
                // Same conversion as kind 0, applied to the video trimmer's player.
                fragment.getPlayer ().seekTo ( LazyKt.roundToLong ( d * 1000 ) );
                yield Unit.INSTANCE;
            }

            default -> {
                double d = seconds;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z ( suspendResult );
                ((SoundTrimmer) target).getSoundPlayer ().sendEvent ( 5, LazyKt.roundToLong ( d ) );
                yield Unit.INSTANCE;
            }
        };
    }
}
