/*
 * Coroutine body with two behaviors picked by variant, each of which runs to completion in one
 * step without suspending. Variant 0 pauses a playing player and marks the shared item state
 * PAUSED. Variant 1 reconciles the player with a boolean playing flag: it starts the player only
 * while the lifecycle owner is RESUMED, and pauses it when the flag is false. The same fields hold
 * different kinds of state depending on the variant.
 */
package app.player2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import app.player.PlaybackController;
import app.runtime.ComposeStateHolder;
import app.runtime.MutableState;
import app.speaker.SelectedSpeakerItemState;

import coroutinecore.CoroutineScope;

import coroutineimpl.SuspendLambda;

import coroutines.Continuation;

import functions.SuspendFunction2;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import playerpool.ContentItem;

public final class PlaybackSyncCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final int variant;
    public final ExoPlayer player;
    /**
     * In variant 0 this holds a Boolean, and lifecycleState holds a SelectedSpeakerItemState. In
     * variant 1 this is read as a ComposeStateHolder of a Boolean, and lifecycleState holds a
     * LifecycleOwner.
     */
    public final MutableState playingState;
    public final MutableState lifecycleState;

    public PlaybackSyncCoroutine(ExoPlayer exoPlayer, MutableState playingState, MutableState lifecycleState, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.player = exoPlayer;
        this.playingState = playingState;
        this.lifecycleState = lifecycleState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new PlaybackSyncCoroutine(this.player, this.playingState, this.lifecycleState, continuation, 0);
            default:
                return new PlaybackSyncCoroutine(this.player, this.playingState, this.lifecycleState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                PlaybackSyncCoroutine pauseTask = (PlaybackSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                pauseTask.invokeSuspend(unit);
                return unit;
            default:
                PlaybackSyncCoroutine syncTask = (PlaybackSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                syncTask.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                // Acts only when the flag is true. The item state is copied with PAUSED before
                // pause() is called, and a null item state is written back as null.
                if (((Boolean) this.playingState.getValue()).booleanValue()) {
                    MutableState mutableState = this.lifecycleState;
                    SelectedSpeakerItemState selectedSpeakerItemState = (SelectedSpeakerItemState) mutableState.getValue();
                    mutableState.setValue(selectedSpeakerItemState != null ? SelectedSpeakerItemState.copy(selectedSpeakerItemState, ContentItem.PAUSED) : null);
                    this.player.pause();
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(obj);
                ComposeStateHolder composeStateHolder = (ComposeStateHolder) this.playingState;
                boolean booleanValue = ((Boolean) composeStateHolder.getValue()).booleanValue();
                PlaybackController playbackController = this.player;
                // Starting needs all three conditions: flag true, player not playing, and owner
                // RESUMED. For example, a true flag while the owner is only STARTED leaves the
                // player alone. Otherwise the flag is read again, and the player is paused only
                // when the flag is false and the player is playing.
                if (booleanValue && !playbackController.isPlaying() && ((LifecycleOwner) this.lifecycleState.getValue()).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    playbackController.play();
                } else if (!((Boolean) composeStateHolder.getValue()).booleanValue() && playbackController.isPlaying()) {
                    playbackController.pause();
                }
                return Unit.INSTANCE;
        }
    }
}
