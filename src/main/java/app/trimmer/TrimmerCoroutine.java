/*
 * Two-argument suspend lambda that applies a position value to one of four targets chosen by kind.
 * Kind 0 passes seconds times 1000 to T on the VideoTrimmerFragment player, and kind 1 dispatches
 * SetVoiceOverAudioStartTime to a QuaveRioViewModel. Kind 2 calls sendMessage(5, ...) on the
 * SoundTrimmer player, and kind 3 mirrors kind 0 on an IntroVideoTrimmerFragment. invoke builds a
 * fresh instance through create for each call and runs its body at once; the body never suspends
 * and always returns Unit.
 */
package app.trimmer;

import app.config.Config;
import app.dispatch8.TypefaceDispatcher;
import app.editor.references.SetVoiceOverAudioStartTime;
import app.fragments.FragmentHost;
import app.util5.AppUtils2;

import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment;
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer;
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment;

import quaverio.QuaveRioViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TrimmerCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * Set by the kind 1 constructor; for other kinds, create fills it in from the incoming value.
     */
    public double seconds;

    public TrimmerCoroutine(QuaveRioViewModel quaveRioViewModel, double d, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.seconds = d;
        this.target = quaveRioViewModel;
    }

    /**
     * target must be the type the kind expects (0 VideoTrimmerFragment, 2 SoundTrimmer, 3 or above
     * IntroVideoTrimmerFragment); otherwise create and invokeSuspend throw ClassCastException.
     */
    public TrimmerCoroutine(FragmentHost fragment, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                TrimmerCoroutine coroutine = new TrimmerCoroutine((VideoTrimmerFragment) this.target, continuation, 0);
                coroutine.seconds = ((Number) value).doubleValue();
                return coroutine;
            case 1:
                // Kind 1 ignores value and carries over the seconds captured at construction.
                return new TrimmerCoroutine((QuaveRioViewModel) this.target, this.seconds, continuation);
            case 2:
                TrimmerCoroutine coroutine2 = new TrimmerCoroutine((SoundTrimmer) this.target, continuation, 2);
                coroutine2.seconds = ((Number) value).doubleValue();
                return coroutine2;
            default:
                TrimmerCoroutine coroutine3 = new TrimmerCoroutine((IntroVideoTrimmerFragment) this.target, continuation, 3);
                coroutine3.seconds = ((Number) value).doubleValue();
                return coroutine3;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.kind) {
            case 0:
                return ((TrimmerCoroutine) create(Double.valueOf(((Number) value).doubleValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((TrimmerCoroutine) create((lk0.y_2) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((TrimmerCoroutine) create(Double.valueOf(((Number) value).doubleValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TrimmerCoroutine) create(Double.valueOf(((Number) value).doubleValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                double d = this.seconds;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Each branch first hands the resume result to AppUtils2.throwIfFailure before
                // touching its target.
                AppUtils2.throwIfFailure(obj);
                VideoTrimmerFragment videoTrimmerFragment = (VideoTrimmerFragment) obj2;
                Config config = VideoTrimmerFragment.CONFIG;
                // E.g. seconds 1.5 becomes wj0.a_2.z(1500.0).
                videoTrimmerFragment.getPlayer().T(wj0.a_2.z(d * 1000.0d));
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                ((QuaveRioViewModel) obj2).dispatch(new SetVoiceOverAudioStartTime(this.seconds));
                return unit;
            case 2:
                double d2 = this.seconds;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                ((SoundTrimmer) obj2).getPlayer().sendMessage(5, wj0.a_2.z(d2));
                return unit;
            default:
                double d3 = this.seconds;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                IntroVideoTrimmerFragment introVideoTrimmerFragment = (IntroVideoTrimmerFragment) obj2;
                TypefaceDispatcher typefaceDispatcher = IntroVideoTrimmerFragment.sDefaultSpec;
                introVideoTrimmerFragment.getPlayer().T(wj0.a_2.z(d3 * 1000.0d));
                return unit;
        }
    }
}
