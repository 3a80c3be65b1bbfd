/*
 * Suspend lambda with two unrelated bodies chosen by kind; the two kinds share the settings,
 * enabled, player and target fields. Kind 0 holds a TextFieldState and FadeSettings. Its create
 * stores the incoming scope in settings, and invokeSuspend passes three lambdas to a0_2.A on that
 * scope with CoroutineStart.UNDISPATCHED and returns the last call's result. Kind 1 holds a
 * VideoPreview, an ExoPlayer and a MutableState. If the preview is non-null and enabled is true,
 * it calls player methods with the preview's uri and sets the state true; otherwise it only sets
 * the state false.
 */
package app.magnifier;

import app.playback.events.MediaItem;
import app.playback.events.Player;

import app.coroutine2.MutableState;

import app.fade.FadeSettings;

import app.preview.VideoPreview;

import app.projects.FadeInLambda;

import app.util5.AppUtils2;

import androidx.media3.exoplayer.ExoPlayer;

import fj0.Unit;

import jj0.Continuation;

import lj0.SuspendLambda;

import lk0.CoroutineScope;
import lk0.CoroutineStart;
import lk0.a0_2;

import uj0.Function2;

import kj0.CoroutineSingletons;

public final class VolumeFadeCoroutine extends SuspendLambda implements Function2
{
    public final int kind;
    /**
     * For kind 0 this is null until create puts the scope here; for kind 1 it is the VideoPreview,
     * which may be null.
     */
    public Object settings;
    public final boolean enabled;
    /**
     * Typed Object so both kinds can share it: a TextFieldState for kind 0 and an ExoPlayer for
     * kind 1. target is likewise FadeSettings or a MutableState.
     */
    public final Object player;
    public final Object target;

    public VolumeFadeCoroutine(final TextFieldState textFieldState, final FadeSettings fadeSettings, final boolean enabled, final Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.player = textFieldState;
        this.target = fadeSettings;
        this.enabled = enabled;
    }

    public VolumeFadeCoroutine(final VideoPreview settings, final boolean enabled, final ExoPlayer player, final MutableState target, final Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.settings = settings;
        this.enabled = enabled;
        this.player = player;
        this.target = target;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        switch (this.kind) {
            default: {
                // Kind 1 ignores the incoming value and copies its own fields into the new
                // instance.
                return new VolumeFadeCoroutine((VideoPreview)this.settings, this.enabled, (ExoPlayer)this.player, (MutableState)this.target, continuation);
            }
            case 0: {
                final VolumeFadeCoroutine volumeFadeCoroutine = new VolumeFadeCoroutine((TextFieldState)this.player, (FadeSettings)this.target, this.enabled, continuation);
                volumeFadeCoroutine.settings = value;
                return volumeFadeCoroutine;
            }
        }
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        switch (this.kind) {
            default: {
                // Kind 1 throws away its body's result and returns Unit, while kind 0 returns
                // whatever invokeSuspend returns.
                final VolumeFadeCoroutine volumeFadeCoroutine = (VolumeFadeCoroutine) create(scope, (Continuation)continuation);
                volumeFadeCoroutine.invokeSuspend(Unit.a);
                return Unit.a;
            }
            case 0: {
                return ((VolumeFadeCoroutine)create(scope, (Continuation)continuation)).invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            default: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwOnFailure(result);
                result = this.settings;
                // A null preview or a false enabled takes the else path, which only writes false
                // to the MutableState.
                if (result != null && this.enabled) {
                    final Player exoPlayer = (ExoPlayer)this.player;
                    exoPlayer.b();
                    exoPlayer.G0(MediaItem.c(((VideoPreview)result).uri));
                    exoPlayer.W(0.50f);
                    ((MutableState)this.target).setValue(true);
                }
                else {
                    ((MutableState)this.target).setValue(false);
                }
                return Unit.a;
            }
            case 0: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwOnFailure(result);
                final CoroutineScope coroutineScope = (CoroutineScope)this.settings;
                final CoroutineStart undispatched = CoroutineStart.UNDISPATCHED;
                // The first lambda is a FadeInLambda built with 4. The next two are
                // ObserveSuspendLambda instances that take the FadeSettings and the TextFieldState
                // in swapped argument order.
                a0_2.A(coroutineScope, null, undispatched, new FadeInLambda((TextFieldState)this.player, (FadeSettings)this.target, null, 4), 1);
                final boolean enabled = this.enabled;
                // Through l, the second call's result gets a CursorToggleCallback of kind 1, whose
                // invoke clears dragging on the TextFieldState.
                a0_2.A(coroutineScope, null, undispatched, new ObserveSuspendLambda((FadeSettings)this.target, (TextFieldState)this.player, enabled, null), 1).l(new CursorToggleCallback((TextFieldState)this.player, 1));
                return a0_2.A(coroutineScope, null, undispatched, new ObserveSuspendLambda((TextFieldState)this.player, (FadeSettings)this.target, this.enabled, null), 1);
            }
        }
    }
}
